package app.ads.banner

import android.view.View
import android.content.Context
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import com.landetor.core.ads.banners.BannerAdState
import com.landetor.core.ads.ltv.AdsRevenueHelper
import app.ui.contract.HasSize
import nativead.BannerSizeProvider

/**
 * Uses sticky sizing from the base load. sizeDp is only reported through getSize and spanCount,
 * and is never used when requesting the banner.
 */
class StickyLoadedBannerAd(
    context: Context,
    bannerId: String,
    remoteConfigHelper: RemoteConfigStore,
    appEventsHelper: AnalyticsTracker,
    adsRevenueHelper: AdsRevenueHelper,
    private val sizeDp: Int
) : BaseBannerAd(
    context,
    adsRevenueHelper,
    appEventsHelper,
    remoteConfigHelper,
    bannerId
), HasSize, BannerSizeProvider {

    override fun isAdLoaded() = adState == BannerAdState.LOADED
    override fun getSize(): Int = sizeDp

    override val spanCount: Int get() = sizeDp
    override val adView: View? get() = getBannerView()
}
