/*
 * Holds box-view ad settings from JSON; Gson turns the ad_unit_id array into a list of
 * ListAdBoxView entries.
 */
package com.landetor.core.firebase.json.dataclasses.ads.yandex

import com.google.gson.annotations.SerializedName

data class YandexBoxViewConfiguration (
    @SerializedName("enabled") val isEnabled: Boolean,
    @SerializedName("refresh_rate") val refreshRate: Int,
    @SerializedName("ad_unit_id") val adIDS: List<ListAdBoxView>
)
