/*
 * Holds the app-open ad ID that AdsOnResumeConfiguration carries in adIDS.
 */
package app.ads3

data class AdIDSResume(
    val appOpen: String
)
