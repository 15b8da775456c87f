package com.landetor.core.dynamic_features.ringtones.network.parser.data_classes

import androidx.annotation.Keep
import json.FieldName

@Keep
data class RingtonesBase(
    @field:FieldName("internal_id")
    val internal_id: String,

    @field:FieldName("catname")
    val catname: Catname,

    @field:FieldName("image_url")
    val image_url: String,

    @field:FieldName("lock_type_id")
    val lock_type_id: Int,

    @field:FieldName("order")
    val order: Int,

    @field:FieldName("contents")
    val contents: List<Contents>
)
