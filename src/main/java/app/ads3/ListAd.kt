/*
 * One list ad slot: its position and ad ID, also read as adUnitId.
 */
package app.ads3

data class ListAd(
    val position: Int,
    val adID: String
) {
    val adUnitId get() = adID
}
