package com.landetor.core.dynamic_features.bird_sounds.network.parser.data_classes

import com.google.gson.annotations.SerializedName

/**
 * A name per language code, read by reflection under the code's name ("in" is ind, "zh-rTW" is
 * zh_rTW). A missing language stays null.
 */
data class SoundName(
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
