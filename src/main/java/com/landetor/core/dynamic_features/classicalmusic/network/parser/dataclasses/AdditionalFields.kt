package com.landetor.core.dynamic_features.classicalmusic.network.parser.dataclasses

import json.JsonKey

data class AdditionalFields (

    @JsonKey("ringtone_url")
    val song_url: String,

    @JsonKey("bio")
    val bio: String,

    @JsonKey("composer")
    val compositor: String,
)
