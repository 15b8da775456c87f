package com.landetor.core.firebase.json.dataclasses.ads.yandex

import annotations.JsonField

/**
 * Content-unlock settings. JSON keys like "RWI_first" differ from the property names, so edit the
 * annotation strings to rename keys.
 */
data class YandexAdsOnContentUnlock (
    @JsonField("enabled") val isEnabled: Boolean,
    @JsonField("on_single_item") val onSingleItem: Boolean,
    @JsonField("RWI_first") val rwiFirst: Boolean,
    @JsonField("RWI_opt_out_time") val rwiOptOutTime: Int,
    @JsonField("capping") val capping: Int,
    @JsonField("ad_unit_id") val adIds: RewardedAdIds
)
