/*
 * Pairs two ad unit strings from JSON, read from the rewarded_video and rewarded_interstitial
 * keys.
 */
package com.landetor.core.firebase.json.dataclasses.ads.admob

import com.google.gson.annotations.SerializedName

data class AdMobRewardedAdIds (  @SerializedName("rewarded_video") val rewradedVideoId: String,
                                 @SerializedName("rewarded_interstitial") val rewardedInterstititalID: String
)
