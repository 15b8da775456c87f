package com.landetor.core.dynamic_features.bird_sounds.network.parser.data_classes

import com.google.gson.annotations.SerializedName

/**
 * One sound of a bird-sounds category; the sound file's URL is in additional_fields.
 */
data class Contents(
    @field:SerializedName("internal_id")
    val internal_id: String,
    @field:SerializedName("name")
    val soundName: SoundName,
    @field:SerializedName("image_url")
    val image_url: String?,
    @field:SerializedName("licence")
    val licence: String,
    @field:SerializedName("licence_url")
    val licence_url: String,
    @field:SerializedName("author")
    val author: String,
    @field:SerializedName("author_url")
    val author_url: String,
    @field:SerializedName("order")
    val order: Int,
    @field:SerializedName("additional_fields")
    val additional_fields: AdditionalFields,
)
