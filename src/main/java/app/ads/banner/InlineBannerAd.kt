/*
 * A banner placement that asks for inline sizing (full screen width and a third of the screen
 * height, in dp). It reports itself ready only once the forwarder has marked it LOADED.
 */
package app.ads.banner

import android.content.Context
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import com.landetor.core.ads.banners.BannerAdState
import com.landetor.core.ads.ltv.AdsRevenueHelper
import app.ui.contract.ViewProvider

class InlineBannerAd(
    context: Context,
    adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AnalyticsTracker,
    remoteConfigHelper: RemoteConfigStore,
    bannerId: String,
) : BaseBannerAd(context, adsRevenueHelper, appEventsHelper, remoteConfigHelper, bannerId), ViewProvider {

    override fun isInline(): Boolean  = true

    override fun isReady(): Boolean = adState == BannerAdState.LOADED
}
