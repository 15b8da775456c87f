/*
 * Gson reads an enabled flag, an integer refresh_rate and the JSON array under ad_unit_id.
 */
package com.landetor.core.firebase.json.dataclasses.ads.yandex

import com.google.gson.annotations.SerializedName

/**
 * Each element of the ad_unit_id array becomes a ListAd with its own position.
 */
data class YandexAdsListConfiguration(
     @SerializedName("enabled") val isEnabled: Boolean,
     @SerializedName("refresh_rate") val refreshRate: Int,
     @SerializedName("ad_unit_id") val adIDS: List<ListAd>

) {

}
