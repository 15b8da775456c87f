/*
 * Holds on-start ad settings that Gson reads from JSON, where ad_unit_id maps to a nested
 * AdIDSStart object.
 */
package com.landetor.core.firebase.json.dataclasses.ads.yandex

import com.google.gson.annotations.SerializedName

data class YandexAdsOnStartConfiguration (
    @SerializedName("enabled") val isEnabled: Boolean,
    @SerializedName("native_first") val nativeFirst: Boolean,
    @SerializedName("ad_unit_id") val adIDS: AdIDSStart
)
