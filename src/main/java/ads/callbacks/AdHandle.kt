package ads.callbacks

import java.util.Date

/**
 * Base of every ad holder: the time its ad was loaded, and whether that ad has outlived its
 * refresh interval (one hour unless the holder gives another).
 */
abstract class AdHandle {
    var loadedAt: Long = 0L

    open fun loadAd() {}

    open fun clearAd() {}

    open fun getRefreshIntervalMs(): Int = 3600 * 1000

    fun isExpired(): Boolean = Date().time - loadedAt >= getRefreshIntervalMs()

    /** A rewarded loader's last show time (what AdsManager.timestamp spaces other ads from), else the load time. */
    fun time(): Long = (this as? rewarded.NativeAdWrapper)?.lastShowTime ?: loadedAt
}
