/*
 * Gson model of content-unlock ad settings, with rewarded ad IDs under ad_unit_id.
 */
package com.landetor.core.firebase.json.dataclasses.ads.admob

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so a missing key such as ad_unit_id leaves adIds null despite
 * its non-null type.
 */
data class AdMobAdsOnContentUnlock(
    @SerializedName("enabled")
    val isEnabled: Boolean,
    @SerializedName("on_single_item")
    val onSingleItem: Boolean,
    @SerializedName("RWI_first")
    val rwiFirst: Boolean,
    @SerializedName("RWI_opt_out_time")
    val rwiOptOutTime: Int,
    @SerializedName("capping")
    val capping: Int,
    @SerializedName("ad_unit_id")
    val adIds: AdMobRewardedAdIds
)
