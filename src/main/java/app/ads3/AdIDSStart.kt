/*
 * Pairs the interstitial and native ad IDs that AdsOnStartConfiguration carries in adIDS.
 */
package app.ads3

data class AdIDSStart(
    val interstitial: String,
    val native: String
)
