/*
 * Gson model of bottom-screen ad settings: an enabled flag, a refresh rate, a
 * CollapsableLocationAdmob list under collapsable_first, and BottomAdIds under ad_unit_id.
 */
package com.landetor.core.firebase.json.dataclasses.ads.admob

import com.google.gson.annotations.SerializedName

data class AdMobAdsOnBottomScreenConfiguration(
    @SerializedName("enabled")
    val isEnabled: Boolean,
    @SerializedName("refresh_rate")
    val refreshRate: Int,
    @SerializedName("collapsable_first")
    val collapsableFirst: List<CollapsableLocationAdmob>,
    @SerializedName("ad_unit_id")
    val adIds: BottomAdIds
)
