/*
 * A banner placement with the default sticky sizing from BaseBannerAd, set to the screen width in
 * dp. It adds only the AdDataEvent type to the shared loading and state behaviour.
 */
package app.ads.banner

import android.content.Context
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import com.landetor.core.ads.ltv.AdsRevenueHelper
import app.banner.AdDataEvent

class PlainBannerAd(
    context: Context,
    adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AnalyticsTracker,
    remoteConfigHelper: RemoteConfigStore,
    bannerId: String,
) : BaseBannerAd(context, adsRevenueHelper, appEventsHelper, remoteConfigHelper, bannerId), AdDataEvent
