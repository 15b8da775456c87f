/*
 * Gson model of one ringtone category read from JSON; each field is bound to its snake_case key
 * through @SerializedName.
 */
package com.landetor.core.dynamic_features.ringtones.network.parser.data_classes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RingtonesBase(
    @field:SerializedName("internal_id")
    val internal_id: String,

    @field:SerializedName("catname")
    val catname: Catname,

    @field:SerializedName("image_url")
    val image_url: String,

    @field:SerializedName("lock_type_id")
    val lock_type_id: Int,

    @field:SerializedName("order")
    val order: Int,

    @field:SerializedName("contents")
    val contents: List<Contents>
)
