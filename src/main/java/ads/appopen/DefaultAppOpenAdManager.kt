/*
 * Concrete AppOpenAdManager that adds no behaviour of its own, passing every constructor argument
 * straight to the abstract base so the manager can be instantiated.
 */
package ads.appopen

import android.content.Context

import com.landetor.core.ads.ltv.AdsRevenueHelper

import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.MediaUtils

class DefaultAppOpenAdManager(
    context: Context,
    utils: MediaUtils,
    adsRevenueHelper: AdsRevenueHelper,
    remoteConfigHelper: RemoteConfigStore,
    appEventsHelper: AnalyticsTracker
) : AppOpenAdManager(
    context, utils, adsRevenueHelper, remoteConfigHelper, appEventsHelper
)
