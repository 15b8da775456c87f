package nativead

import android.view.View

/** An ad that stands in a list: its index among the placement's ads, its view, and whether it is loaded. */
interface BannerSizeProvider {
    val spanCount: Int
    val adView: View?

    fun isAdLoaded(): Boolean
}
