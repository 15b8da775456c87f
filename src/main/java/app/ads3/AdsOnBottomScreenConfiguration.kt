/*
 * Bottom-screen ad settings, with their two ad IDs held in BottomAdIds.
 */
package app.ads3

data class AdsOnBottomScreenConfiguration(
    val isEnabled: Boolean,
    val refreshRate: Int,
    val collapsableFirst: List<Any>,
    val adIds: BottomAdIds
)
