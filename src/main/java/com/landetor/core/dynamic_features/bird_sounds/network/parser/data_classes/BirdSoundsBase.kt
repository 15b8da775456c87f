package com.landetor.core.dynamic_features.bird_sounds.network.parser.data_classes

import serialization.JsonKey

/**
 * One parsed category entry; the parser stores the internal_id of the first entry in shared
 * preferences.
 */
data class BirdSoundsBase(
    @field:JsonKey("internal_id")
    val internal_id: String,

    @field:JsonKey("catname")
    val catname: CategoryName,

    @field:JsonKey("image_url")
    val image_url: String,

    @field:JsonKey("lock_type_id")
    val lock_type_id: Int,

    @field:JsonKey("number_of_items")
    val number_of_items: Int,

    @field:JsonKey("primary_color")
    val primary_color: String,

    @field:JsonKey("order")
    val order: Int,

    @field:JsonKey("contents")
    val contents: List<Contents>,


    )
