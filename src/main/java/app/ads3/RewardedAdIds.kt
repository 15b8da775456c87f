/*
 * Pairs the two rewarded ad IDs that AdsOnContentUnlock holds in adIds.
 */
package app.ads3

data class RewardedAdIds(
    val rewradedVideoId: String,
    val rewardedInterstititalID: String
)
