package app.ads

import android.content.Context
import androidx.lifecycle.h0_2
import ads.callbacks.AdHandle
import app.activity.ActivityHolder
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import prefs.SharedPrefsManager
import com.landetor.core.ads.ltv.AdsRevenueHelper

/**
 * Holds an ad handle, a timestamp and an AdState as public mutable fields that callers may set
 * directly.
 */
class AdsManager(private val context: Context,
                 private val utils: MediaUtils,
                 private val adsRevenueHelper: AdsRevenueHelper,
                 private val remoteConfigHelper: RemoteConfigStore,
                 private val sharedPrefsManager: SharedPrefsManager,
                 private val appEventsHelper: AnalyticsTracker,
                 private val activityHolder: ActivityHolder)
{
    var adHandle: AdHandle? = null
    var timestamp: Long = 0
    /**
     * Starts as NoFill, with a null handle and zero timestamp.
     */
    var adState: AdState = AdState.NoFill
    private val stateLiveData = h0_2()
}
