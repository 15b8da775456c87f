/*
 * Supplies a concrete RewardedAdManager that adds no behaviour of its own: each constructor
 * argument goes straight to the base class, and the activity holder is passed by name.
 */
package ads.rewarded2

import android.content.Context
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import com.landetor.core.ads.ltv.AdsRevenueHelper
import prefs.SharedPrefsManager
import app.activity.ActivityHolder

class DefaultRewardedAdManager(
    context: Context,
    utils: MediaUtils,
    adsRevenueHelper: AdsRevenueHelper,
    remoteConfigHelper: RemoteConfigStore,
    sharedPrefsManager: SharedPrefsManager,
    appEventsHelper: AnalyticsTracker,
    activityHolder: ActivityHolder
) : RewardedAdManager(
    context, utils, adsRevenueHelper, remoteConfigHelper, sharedPrefsManager, appEventsHelper,
    activityHolder = activityHolder
) {
}
