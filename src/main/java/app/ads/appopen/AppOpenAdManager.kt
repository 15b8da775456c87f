/*
 * Holds at most one app-open ad and decides when to load or show it. loadAd throttles requests,
 * returns early while a fresh ad exists or the user is premium, and otherwise starts a load whose
 * AppOpenLoadCallback writes ad and loadTimeMillis back. FullScreenAdCallback type 0 sets
 * isShowing and clears ad on dismissal, and isAdAvailable reads both; showAd does nothing while ad
 * is null.
 */
package app.ads.appopen

import android.app.Activity
import android.content.Context
import ads.provider.AppOpenAdProvider
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import app.deeplink.isUserPremium
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import util.Clock

abstract class AppOpenAdManager(val context: Context, utils: MediaUtils, val adsRevenueHelper: AdsRevenueHelper, val remoteConfigHelper: RemoteConfigStore, val appEventsHelper: AnalyticsTracker) : AppOpenAdProvider {
    var ad: AppOpenAd? = null
    lateinit var loadCallback: AppOpenLoadCallback
    var isShowing = false
    var loadTimeMillis = 0L
    var lastRequestTimeMillis = 0L

    // A loaded ad expires after four hours
    fun isAdValid(): Boolean {
        // Four hours is 14,400,000 ms, so an ad loaded at time 0 is still valid at 14,399,999 and
        // expired at 14,400,000.
        return ad != null && Clock.now() - loadTimeMillis < 4 * 3600 * 1000L
    }

    final override fun showAd(currentActivity: Activity) {
        // Type 0 routes these events to the app-open branches of FullScreenAdCallback.
        val fullScreenCallback = FullScreenAdCallback(this, 0)
        ad?.setFullScreenContentCallback(fullScreenCallback)
        ad?.show(currentActivity)
    }

    final override fun release() {
        ad = null
    }

    final override fun isAdAvailable(): Boolean {
        return !isShowing && isAdValid()
    }

    final override fun loadAd() {
        // Requests less than a second apart are ignored
        if (Clock.now() - lastRequestTimeMillis < 1000L) return
        // Stamped before the validity and premium checks, so even requests that load nothing
        // restart the one-second window.
        lastRequestTimeMillis = Clock.now()
        if (isAdValid()) return

        // Value is not used
        val pendingLoads = MediaUtils.pendingLoads
        if (context.isUserPremium()) return

        loadCallback = AppOpenLoadCallback(this)
        AppOpenAd.load(context, remoteConfigHelper.resolveFullscreenConfig().adIDS.appOpen, AdRequest.Builder().build(), loadCallback)
    }
}
