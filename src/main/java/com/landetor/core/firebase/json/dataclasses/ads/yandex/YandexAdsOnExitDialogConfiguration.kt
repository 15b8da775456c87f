package com.landetor.core.firebase.json.dataclasses.ads.yandex

import annotations.JsonField

data class YandexAdsOnExitDialogConfiguration (
    @JsonField("enabled") val isEnabled: Boolean,
    @JsonField("refresh_rate") val refreshRate: Int,
    @JsonField("frequency") val frequency: Int,
    @JsonField("capping") val capping: Int,
    @JsonField("inline_banner") val inline_banner: String
)
