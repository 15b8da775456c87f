/*
 * On-resume ad settings, with the app-open ID wrapped in AdIDSResume.
 */
package app.ads3

data class AdsOnResumeConfiguration(
    val isEnabled: Boolean,
    val frequency: Int,
    val capping: Int,
    val adIDS: AdIDSResume
)
