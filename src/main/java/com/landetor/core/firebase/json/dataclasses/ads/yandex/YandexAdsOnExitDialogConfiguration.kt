/*
 * Holds exit-dialog ad settings that Gson parses from JSON; here the inline banner ID is a plain
 * string rather than a nested object.
 */
package com.landetor.core.firebase.json.dataclasses.ads.yandex

import com.google.gson.annotations.SerializedName

data class YandexAdsOnExitDialogConfiguration (
    @SerializedName("enabled") val isEnabled: Boolean,
    @SerializedName("refresh_rate") val refreshRate: Int,
    @SerializedName("frequency") val frequency: Int,
    @SerializedName("capping") val capping: Int,
    @SerializedName("inline_banner") val inline_banner: String
)
