/*
 * An inline-sized banner that also exposes its view and a fixed size value for layouts that place
 * ads by span. sizeDp does not change the requested ad size, which load derives from the screen.
 * adView is null until the state is LOADED, since it goes through getBannerView.
 */
package app.ads.banner

import android.view.View
import android.content.Context
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import com.landetor.core.ads.banners.BannerAdState
import com.landetor.core.ads.ltv.AdsRevenueHelper
import app.ui.contract.HasCount
import nativead.BannerSizeProvider

class InlineLoadedBannerAd(
    context: Context,
    bannerId: String,
    remoteConfigHelper: RemoteConfigStore,
    appEventsHelper: AnalyticsTracker,
    adsRevenueHelper: AdsRevenueHelper,
    private val sizeDp: Int
) : BaseBannerAd(context, adsRevenueHelper, appEventsHelper, remoteConfigHelper, bannerId), HasCount, BannerSizeProvider {

    override fun isInline(): Boolean = true

    override fun isAdLoaded(): Boolean = adState == BannerAdState.LOADED
    override val spanCount: Int get() = sizeDp
    override val adView: View? get() = getBannerView()

    /**
     * Both getCount and spanCount return the dp size passed in at construction.
     */
    override fun getCount(): Int = sizeDp
}
