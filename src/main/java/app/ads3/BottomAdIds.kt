/*
 * Pairs the collapsible and native ad IDs held by AdsOnBottomScreenConfiguration.
 */
package app.ads3

data class BottomAdIds(
    val collapsibleAdId: String,
    val nativeAdId: String
)
