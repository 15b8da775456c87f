/*
 * Holds on-resume ad settings that Gson reads from JSON, where the ad_unit_id key maps to a nested
 * AdIDSResume object.
 */
package com.landetor.core.firebase.json.dataclasses.ads.yandex

import com.google.gson.annotations.SerializedName

data class YandexAdsOnResumeConfiguration (
    @SerializedName("enabled") val isEnabled: Boolean,
    @SerializedName("frequency") val frequency: Int,
    @SerializedName("capping") val capping: Int,
    @SerializedName("ad_unit_id") val adIDS: AdIDSResume
)
