package app.ads3

/**
 * adIDS is List<Any>, so its element types are not checked by this class.
 */
data class AdsListConfiguration(
    val isEnabled: Boolean,
    val refreshRate: Int,
    val adIDS: List<Any>
) {
    // The pager's names: the switch and the slots as ListAd.
    val enabled get() = isEnabled
    val slots get() = adIDS.map { it as ListAd }
}
