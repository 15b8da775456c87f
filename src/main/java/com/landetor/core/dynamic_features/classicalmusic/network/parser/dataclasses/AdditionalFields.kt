/*
 * Gson fills these fields from the JSON keys in SerializedName, which differ from the property
 * names for the URL and the composer.
 */
package com.landetor.core.dynamic_features.classicalmusic.network.parser.dataclasses

import com.google.gson.annotations.SerializedName

data class AdditionalFields (

    @SerializedName("ringtone_url")
    val song_url: String,

    @SerializedName("bio")
    val bio: String,

    @SerializedName("composer")
    val compositor: String,
)
