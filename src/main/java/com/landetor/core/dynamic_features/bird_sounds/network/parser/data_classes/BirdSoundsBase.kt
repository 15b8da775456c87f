/*
 * Gson model for one category in the array that BirdSoundsParser reads. Each property is bound to
 * its JSON key through SerializedName.
 */
package com.landetor.core.dynamic_features.bird_sounds.network.parser.data_classes

import com.google.gson.annotations.SerializedName

data class BirdSoundsBase(
    @field:SerializedName("internal_id")
    val internal_id: String,

    @field:SerializedName("catname")
    val catname: CategoryName,

    @field:SerializedName("image_url")
    val image_url: String,

    @field:SerializedName("lock_type_id")
    val lock_type_id: Int,

    @field:SerializedName("number_of_items")
    val number_of_items: Int,

    @field:SerializedName("primary_color")
    val primary_color: String,

    @field:SerializedName("order")
    val order: Int,

    @field:SerializedName("contents")
    val contents: List<Contents>,


    )
