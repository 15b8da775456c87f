/*
 * Bundles the context, media utilities, revenue helper, remote config and analytics tracker so ad
 * code can receive them as one holder.
 */
package app.ads.core

import ads.provider.AppOpenAdProvider
import android.content.Context
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import com.landetor.core.ads.ltv.AdsRevenueHelper

class AdsDependencies(
    val context: Context,
    val utils: MediaUtils,
    val adsRevenueHelper: AdsRevenueHelper,
    val remoteConfigHelper: RemoteConfigStore,
    val appEventsHelper: AnalyticsTracker
) {
    /**
     * Starts null and is assigned later by callers, so every reader has to null-check it.
     */
    var adLoader: AppOpenAdProvider? = null
}
