package com.landetor.core.dynamic_features.bird_sounds.network.parser.data_classes

import serialization.JsonKey

/**
 * song_url is filled from the ringtone_url key; bio may be null.
 */
data class AdditionalFields(

	@field:JsonKey("ringtone_url")
	val song_url: String,

	@field:JsonKey("bio")
	val bio: String?,

)
