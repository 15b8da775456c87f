package com.landetor.core.firebase.json.dataclasses.ads.yandex

import annotations.JsonField

/**
 * This config has no frequency, capping or refresh fields, only the flags and its ids.
 */
data class YandexAdsOnStartConfiguration (
    @JsonField("enabled") val isEnabled: Boolean,
    @JsonField("native_first") val nativeFirst: Boolean,
    @JsonField("ad_unit_id") val adIDS: AdIDSStart
)
