/*
 * One interstitial ad ID with its on/off switch, frequency and capping values.
 */
package app.ads3

data class UniversalInterstitialAdConfiguration(
    val isEnabled: Boolean,
    val frequency: Int,
    val capping: Int,
    val adID: String
)
