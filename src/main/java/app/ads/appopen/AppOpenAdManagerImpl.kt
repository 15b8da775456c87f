/*
 * Concrete subclass that adds nothing, passing every dependency straight to AppOpenAdManager so
 * that class can be instantiated.
 */
package app.ads.appopen

import android.content.Context
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import com.landetor.core.ads.ltv.AdsRevenueHelper

class AppOpenAdManagerImpl(
    context: Context,
    utils: MediaUtils,
    adsRevenueHelper: AdsRevenueHelper,
    remoteConfigHelper: RemoteConfigStore,
    appEventsHelper: AnalyticsTracker
) : AppOpenAdManager(context, utils, adsRevenueHelper, remoteConfigHelper, appEventsHelper)
