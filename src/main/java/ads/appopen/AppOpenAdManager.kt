/*
 * Holds at most one app-open ad and gates its loading and showing. loadAd requests an ad through
 * AppOpenAdLoader, and AppOpenAdCallbacks writes the result into loadedAd and toggles isShowingAd.
 * showAd attaches the shared listener just before showing. isAdAvailable is true only when an ad
 * is held and none is on screen. release detaches the listener and forgets the ad.
 */
package ads.appopen

import android.app.Activity
import android.content.Context

import util.Clock

import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.common.AdRequestConfiguration

import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import app.deeplink.isUserPremium

import ads.provider.AppOpenAdProvider

abstract class AppOpenAdManager(
    val context: Context,
    utils: MediaUtils,
    adsRevenueHelper: AdsRevenueHelper,
    remoteConfigHelper: RemoteConfigStore,
    appEventsHelper: AnalyticsTracker
) : AppOpenAdProvider {

    val revenueHelper = adsRevenueHelper
    var loadedAd: AppOpenAd? = null
    var isShowingAd = false
    val listener = AppOpenAdCallbacks(this)
    val remoteConfig = remoteConfigHelper
    var adUnitId = ""
    var lastLoadTime = 0L

    override fun showAd(currentActivity: Activity) {
        loadedAd?.setAdEventListener(listener)
        loadedAd?.show(currentActivity)

    }

    override fun release() {
        loadedAd?.setAdEventListener(null)
        loadedAd = null
    }

    override fun isAdAvailable() = !isShowingAd && loadedAd != null

    override fun loadAd() {
        // at most one load attempt per second
        if (Clock.now() - lastLoadTime < 1000) return
        // The timestamp is stored before the remaining checks, so a call that then returns for a
        // held ad or a premium user still starts a new one-second window; with calls at 5000 and
        // 5600 ms, the second returns early.
        lastLoadTime = Clock.now()
        if (loadedAd != null) return
        if (context.isUserPremium()) return
        val appOpenAdLoader = AppOpenAdLoader(context).apply {
            adUnitId = remoteConfig.resolveFullscreenConfig().adIDS.appOpen
            val adRequestConfiguration = AdRequestConfiguration.Builder(adUnitId).build()
            val adLoadListener = AppOpenAdCallbacks(this@AppOpenAdManager)
            loadedAd?.setAdEventListener(listener)
            setAdLoadListener(adLoadListener)
            loadAd(adRequestConfiguration)
        }
    }
}
