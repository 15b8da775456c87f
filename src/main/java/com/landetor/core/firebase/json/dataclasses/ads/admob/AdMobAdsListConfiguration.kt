/*
 * Gson model: an enabled flag, a refresh rate, and ListAd entries read from the ad_unit_id key.
 */
package com.landetor.core.firebase.json.dataclasses.ads.admob

import com.google.gson.annotations.SerializedName

data class AdMobAdsListConfiguration(
    @SerializedName("enabled")
    val isEnabled: Boolean,
    @SerializedName("refresh_rate")
    val refreshRate: Int,
    @SerializedName("ad_unit_id")
    val adIDS: List<ListAd>
)
