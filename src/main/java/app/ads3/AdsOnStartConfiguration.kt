/*
 * On-start ad settings, with interstitial and native IDs in AdIDSStart.
 */
package app.ads3

data class AdsOnStartConfiguration(
    val isEnabled: Boolean,
    val nativeFirst: Boolean,
    val adIDS: AdIDSStart
)
