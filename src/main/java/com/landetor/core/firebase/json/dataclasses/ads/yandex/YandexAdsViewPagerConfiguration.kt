package com.landetor.core.firebase.json.dataclasses.ads.yandex

import annotations.JsonField

/**
 * Here "ad_unit_id" maps to a list, while other configs map it to one object.
 */
data class YandexAdsViewPagerConfiguration (
    @JsonField("enabled") val isEnabled: Boolean,
    @JsonField("refresh_rate") val refreshRate: Int,
    @JsonField("ad_unit_id") val adIDS: List<ViewPagerListAd>
)
