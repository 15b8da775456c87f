package com.landetor.core.firebase.json.dataclasses.ads.yandex

import annotations.JsonField

/**
 * Unlike the start config, this one also carries frequency and capping alongside its ids.
 */
data class YandexAdsOnResumeConfiguration (
    @JsonField("enabled") val isEnabled: Boolean,
    @JsonField("frequency") val frequency: Int,
    @JsonField("capping") val capping: Int,
    @JsonField("ad_unit_id") val adIDS: AdIDSResume
)
