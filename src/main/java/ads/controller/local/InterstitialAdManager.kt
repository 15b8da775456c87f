/*
 * Holds at most one interstitial ad for a single ad unit and shows it on request. loadAd filters
 * and throttles calls before asking the SDK, and InterstitialLoadCallback later stores the result
 * and clears the loading flag. showAd records the placement and close callback on the manager
 * before it shows the ad.
 */
package ads.controller.local

import android.content.Context
import com.landetor.core.ads.AdsManager.AdModuleType
import com.landetor.core.ads.interstitial.InterstitialHelper.InterstitialAdPlacement
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import ads.callbacks.AdHandle
import ads.callbacks.SequenceFinishedReference
import ads.controller.InterstitialAdController
import app.analytics.AnalyticsTracker
import app.deeplink.AppUtils
import app.deeplink.MediaUtils
import util.Clock
import app.activity.ActivityHolder

internal class InterstitialAdManager(
    private val context: Context,
    private val adID: String,
    val adsRevenueHelper: AdsRevenueHelper,
    val appEventsHelper: AnalyticsTracker,
    utils: MediaUtils,
    private val activityHolder: ActivityHolder
) : AdHandle(), InterstitialAdController {
    var interstitialAd: InterstitialAd? = null
    /**
     * True from the moment a request is sent until InterstitialLoadCallback reports success or
     * failure, so overlapping requests are blocked.
     */
    var loading =false
    private var lastLoadTime = 0L
    /**
     * Set only by showAd, so reading it before the first showAd call throws.
     */
    lateinit var adClosedCallback: () -> Unit
    var placement: InterstitialAdPlacement = InterstitialAdPlacement.ON_START

    override fun getAdUnitId(): String = adID

    override fun destroy() {
        interstitialAd=null
    }

    override fun loadAd() {
        val now= Clock.now()
        // The timestamp is updated before the other checks, so a call within 1000 ms of any
        // earlier call returns even if that call sent nothing: with calls at 0 and 600 ms only the
        // first runs, and a call at 1200 ms runs.
        val tooQuick = now - lastLoadTime < 1000L  // 1 second guard
        if (tooQuick) return
        lastLoadTime=Clock.now()
        if(loading)return
        if(interstitialAd!=null && !isExpired())return
        interstitialAd = null
        val adRequest = AdRequest.Builder().build()
        if(AppUtils.isUserPremium(context))return
        loading = true
        InterstitialAd.load(
            context, adID, adRequest, InterstitialLoadCallback(this)
        )
    }

    override fun isReady(): Boolean {
        return interstitialAd != null && !isExpired()
    }

    override fun showAd(
        adPlacement : InterstitialAdPlacement,
        adModuleType: AdModuleType,
        adSequenceFinished: SequenceFinishedReference
    ) {
        this.adClosedCallback=adSequenceFinished
        this.placement = adPlacement
        if (interstitialAd != null) {
            // With no current activity, nothing is shown and the stored callback is not invoked
            // here.
            activityHolder.currentActivity()?.let {
                interstitialAd?.show(it)
            }
        }
    }
    fun getPlacementName(): String {
        return this.placement.toString().lowercase()
    }

}
