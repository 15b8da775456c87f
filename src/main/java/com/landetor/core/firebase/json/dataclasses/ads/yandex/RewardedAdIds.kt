/*
 * Holds two ad unit IDs that Gson reads from the JSON keys rewarded_video and
 * rewarded_interstitial.
 */
package com.landetor.core.firebase.json.dataclasses.ads.yandex

import com.google.gson.annotations.SerializedName

data class RewardedAdIds(
    @SerializedName("rewarded_video") val rewradedVideoId: String, @SerializedName("rewarded_interstitial") val rewardedInterstititalID: String
) {
}
