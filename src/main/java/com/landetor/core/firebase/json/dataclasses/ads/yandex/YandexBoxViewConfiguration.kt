package com.landetor.core.firebase.json.dataclasses.ads.yandex

import annotations.JsonField

/**
 * Same shape as the view-pager config, but the list holds ListAdBoxView entries.
 */
data class YandexBoxViewConfiguration (
    @JsonField("enabled") val isEnabled: Boolean,
    @JsonField("refresh_rate") val refreshRate: Int,
    @JsonField("ad_unit_id") val adIDS: List<ListAdBoxView>
)
