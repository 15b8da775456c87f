/*
 * Holds one landing-page category as Gson reads it from JSON, with each snake_case key bound to a
 * property of the same name.
 */
package com.landetor.core.firebase.json.dataclasses.landing_page

import com.google.gson.annotations.SerializedName
import com.landetor.core.dynamic_features.ringtones.network.parser.data_classes.Catname

/**
 * Gson fills fields by reflection, so a missing key can leave a non-null property null.
 */
data class LandingPageCategory(
    @SerializedName("internal_id")
    val internal_id: String,
    @SerializedName("catname")
    val catname: Catname,
    @SerializedName("image_url")
    val image_url: String,
    @SerializedName("lock_type_id")
    val lock_type_id: Int,
    @SerializedName("number_of_items")
    val number_of_items: Int,
    @SerializedName("primary_color")
    val primary_color: String,
    @SerializedName("order")
    val order: Int
)
