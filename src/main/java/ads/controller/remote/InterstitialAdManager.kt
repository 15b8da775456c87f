/*
 * Holds at most one Yandex interstitial ad. loadAd requests it through a loader whose listener
 * fills in interstitialAd, and showAd displays it on the current activity. The listener reads
 * placement, adUnitId and adClosedCallback from here, so showAd sets them before showing.
 */
package ads.controller.remote

import android.content.Context
import ads.callbacks.AdHandle
import ads.callbacks.SequenceFinishedReference
import ads.controller.InterstitialAdController
import app.analytics.AnalyticsTracker
import app.deeplink.AppUtils
import app.deeplink.MediaUtils
import util.Clock
import com.landetor.core.ads.AdsManager.AdModuleType
import com.landetor.core.ads.interstitial.InterstitialHelper.InterstitialAdPlacement
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import app.activity.ActivityHolder

class InterstitialAdManager(
    val context: Context,
    @JvmField val adUnitId: String,
    val revenueHelper: AdsRevenueHelper,
    appEventsHelper: AnalyticsTracker,
    utils: MediaUtils,
    val activityHolder: ActivityHolder
) : AdHandle(), InterstitialAdController {

    var interstitialAd: InterstitialAd? = null
    var adLoader: InterstitialAdLoader? = null
    var lastLoadTime = 0L
    var loading = false
    /**
     * Assigned in showAd. The listener's calls catch the exception thrown when it was never set.
     */
    lateinit var adClosedCallback: () -> Unit
    var placement = InterstitialAdPlacement.ON_START

    override fun showAd(
        type: InterstitialAdPlacement,
        moduleType: AdModuleType,
        closeCallback: SequenceFinishedReference
    ) {
        adClosedCallback = closeCallback
        placement = type
        // With no loaded ad or no current activity, nothing is shown and the close callback is not
        // run here.
        if (interstitialAd != null) {
            activityHolder.activity?.let {
                interstitialAd?.show(it)
            }
        }
    }

    override fun isReady(): Boolean = interstitialAd != null && !isExpired()

    override fun destroy() {
        adLoader?.setAdLoadListener(null)
        adLoader = null
        interstitialAd?.setAdEventListener(null)
        interstitialAd = null
    }

    override fun loadAd() {
        // lastLoadTime is updated even when a later check returns. Calls at T and T+500 ms make
        // one attempt, and the next is allowed from T+1000 ms.
        if (Clock.now() - lastLoadTime < 1_000) return
        lastLoadTime = Clock.now()

        if (loading) return

        if (interstitialAd != null && !isExpired()) return

        // Drops an expired ad and any old loader before building a new one.
        destroy()

        adLoader = InterstitialAdLoader(context).apply {
            setAdLoadListener(InterstitialAdListener(this@InterstitialAdManager))
        }
        val adRequestConfiguration = AdRequestConfiguration.Builder(adUnitId).build()
        // Premium users stop here after destroy, so they are left with no ad and no pending load.
        if (AppUtils.isUserPremium(context)) return
        loading = true
        adLoader?.loadAd(adRequestConfiguration)
    }

    override fun getAdUnitId(): String? = adUnitId
}
