/*
 * Holds content-unlock ad settings that Gson fills from JSON, with each property bound to its
 * SerializedName key and the ad unit IDs nested as a RewardedAdIds object.
 */
package com.landetor.core.firebase.json.dataclasses.ads.yandex

import com.google.gson.annotations.SerializedName

data class YandexAdsOnContentUnlock (
    @SerializedName("enabled") val isEnabled: Boolean,
    @SerializedName("on_single_item") val onSingleItem: Boolean,
    @SerializedName("RWI_first") val rwiFirst: Boolean,
    @SerializedName("RWI_opt_out_time") val rwiOptOutTime: Int,
    @SerializedName("capping") val capping: Int,
    @SerializedName("ad_unit_id") val adIds: RewardedAdIds
)
