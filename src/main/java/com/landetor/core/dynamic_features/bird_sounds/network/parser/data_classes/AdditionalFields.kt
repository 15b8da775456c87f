/*
 * Gson model that reads the JSON key "ringtone_url" into song_url and allows bio to be null.
 */
package com.landetor.core.dynamic_features.bird_sounds.network.parser.data_classes

import com.google.gson.annotations.SerializedName

data class AdditionalFields(

	@field:SerializedName("ringtone_url")
	val song_url: String,

	@field:SerializedName("bio")
	val bio: String?,

)
