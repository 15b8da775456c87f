package com.landetor.core.dynamic_features.ringtones.network.parser.data_classes

import app.annotations.b_2

/**
 * Data-class equality covers all eight fields; only soundName's annotation string differs from its
 * property name.
 */
data class Contents(
    @b_2("internal_id")
    val internal_id: String,
    @b_2("name")
    val soundName: String,
    @b_2("image_url")
    val image_url: String,
    @b_2("licence")
    val licence: String,
    @b_2("licence_url")
    val licence_url: String,
    @b_2("author")
    val author: String,
    @b_2("author_url")
    val author_url: String,
    @b_2("order")
    val order: Int
)
