package com.landetor.core.dynamic_features.ringtones.network.parser.data_classes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A category's name per language code; RingtonesDataProcessor reads the fields by reflection under
 * the code's name ("in" is ind, "zh-rTW" is zh_rTW). A missing language stays null.
 */
@Keep
data class Catname(
    val en: String? = null,
    val ar: String? = null,
    val de: String? = null,
    val es: String? = null,
    val fr: String? = null,
    val hi: String? = null,
    @SerializedName("in") val ind: String? = null,
    val it: String? = null,
    val ja: String? = null,
    val ko: String? = null,
    val nl: String? = null,
    val pl: String? = null,
    val pt: String? = null,
    val ru: String? = null,
    val th: String? = null,
    val tr: String? = null,
    val uk: String? = null,
    val vi: String? = null,
    val zh: String? = null,
    @SerializedName("zh-rTW") val zh_rTW: String? = null,
)
