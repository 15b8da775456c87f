package app.ads.banner

import android.content.Context
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import com.landetor.core.ads.banners.BannerAdState
import com.landetor.core.ads.ltv.AdsRevenueHelper
import app.ui.contract.HasCount
import bannersize.BannerSizeProvider

class InlineLoadedBannerAd(
    context: Context,
    bannerId: String,
    remoteConfigHelper: RemoteConfigStore,
    appEventsHelper: AnalyticsTracker,
    adsRevenueHelper: AdsRevenueHelper,
    private val sizeDp: Int
) : BaseBannerAd(context, adsRevenueHelper, appEventsHelper, remoteConfigHelper, bannerId), HasCount, BannerSizeProvider {

    /**
     * Inline sizing makes load request a banner one third of the screen height.
     */
    override fun isInline(): Boolean = true

    override fun isLoaded(): Boolean = adState == BannerAdState.LOADED
    override fun getSizeAlt(): Int = sizeDp

    /**
     * Both getCount and getSizeAlt return the dp size passed in at construction.
     */
    override fun getCount(): Int = sizeDp
}
