/*
 * Exit-dialog native ad settings, kept as a data class compared by value.
 */
package app.ads3

data class AdsOnExitDialogConfiguration(
    val isEnabled: Boolean,
    val refreshRate: Int,
    val frequency: Int,
    val capping: Int,
    val nativeAdId: String
)
