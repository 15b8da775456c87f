package nativead

import android.view.View

/** An ad that stands in a list: its index among the placement's ads, and its view. */
interface BannerSizeProvider {
    val spanCount: Int
    val adView: View?
}
