/*
 * Concrete AdMob banner holder that passes its constructor arguments unchanged to
 * BaseBannerAdHolder and adds the AdDataEvent type without overriding any member.
 */
package app.ads2

import android.content.Context
import app.analytics.AnalyticsTracker
import app.banner.AdDataEvent
import app.config.RemoteConfigStore
import com.landetor.core.ads.ltv.AdsRevenueHelper

class AdMobBannerAd(
    context: Context,
    adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AnalyticsTracker,
    remoteConfigHelper: RemoteConfigStore,
    bannerId: String
) : BaseBannerAdHolder(
    context, adsRevenueHelper, appEventsHelper, remoteConfigHelper, bannerId
), AdDataEvent {

}
