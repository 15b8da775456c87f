/*
 * Uses the same enabled and refresh_rate keys as YandexAdsListConfiguration, but here ad_unit_id
 * is one JSON object.
 */
package com.landetor.core.firebase.json.dataclasses.ads.yandex

import com.google.gson.annotations.SerializedName

/**
 * Gson parses ad_unit_id into a single BottomAdIds rather than a list.
 */
data class YandexAdsOnBottomScreenConfiguration(
     @SerializedName("enabled") val isEnabled: Boolean,
     @SerializedName("refresh_rate") val refreshRate: Int,
     @SerializedName("ad_unit_id") val adIds: BottomAdIds

) {
}
