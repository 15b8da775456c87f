/*
 * Holds one content entry that Gson builds from JSON: its id, name, image link, licence and author
 * with links, and an integer order.
 */
package com.landetor.core.dynamic_features.ringtones.network.parser.data_classes

import com.google.gson.annotations.SerializedName

/**
 * Gson reads each field by its SerializedName key, so a Kotlin property such as soundName can be
 * renamed freely, but the key strings must stay matching the JSON.
 */
data class Contents(
    @SerializedName("internal_id")
    val internal_id: String,
    @SerializedName("name")
    val soundName: String,
    @SerializedName("image_url")
    val image_url: String,
    @SerializedName("licence")
    val licence: String,
    @SerializedName("licence_url")
    val licence_url: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("author_url")
    val author_url: String,
    @SerializedName("order")
    val order: Int
)
