/*
 * Keeps one interstitial ad controller per ad unit ID and routes placement requests to it. Every
 * public method turns the placement into a unit ID read from remote config, then looks it up in
 * activeAds. Only preloadAd creates controllers, so it must run for a placement before isAdReady
 * can return true or showAd can do anything. Whether a controller is remote or local is fixed from
 * isRemoteEnabled() when it is first created.
 */
package com.landetor.core.ads.interstitial

import android.content.Context
import app.activity.ActivityHolder
import com.landetor.core.ads.AdsManager.AdModuleType
import ads.callbacks.SequenceFinishedReference
import ads.controller.InterstitialAdController
import ads.controller.local.InterstitialAdManager as LocalInterstitialAdController
import ads.controller.remote.InterstitialAdManager as RemoteInterstitialAdController
import com.landetor.core.ads.interstitial.InterstitialHelper.InterstitialAdPlacement
import com.landetor.core.ads.ltv.AdsRevenueHelper
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import app.events.AppEventBus

class InterstitialAdManager(
    private val context: Context,
    private val utils: MediaUtils,
    private val remoteConfigHelper: RemoteConfigStore,
    private val adsRevenueHelper: AdsRevenueHelper,
    private val appEventsHelper: AnalyticsTracker,
    private val mainActivityHolder: ActivityHolder
) {
    /**
     * Holds one controller per unit ID, because preloadAd adds a controller only when the lookup
     * finds none.
     */
    val activeAds = mutableListOf<InterstitialAdController>()

    /**
     * Two placements that resolve to the same unit ID share one controller and its loaded ad.
     */
    private fun resolveAdUnitId(placement: InterstitialHelper.InterstitialAdPlacement) =
        when (placement) {
            InterstitialAdPlacement.ON_START -> remoteConfigHelper.resolveTabConfig().adIDS.interstitial
            InterstitialAdPlacement.ON_SET_AS -> remoteConfigHelper.resolveSplashConfig().adID
            InterstitialAdPlacement.ON_SCREEN_CHANGE -> remoteConfigHelper.resolveAppOpenConfig().adID
        }


    fun isAdReady(adPlacement: InterstitialHelper.InterstitialAdPlacement): Boolean {
        val actualAdUnitId = resolveAdUnitId(adPlacement)
        // Returns false both when no controller exists for the unit and when one exists but is not
        // ready.
        return activeAds.firstOrNull { it.getAdUnitId() == actualAdUnitId }?.isReady() ?: false
    }

    fun preloadAd(adPlacement: InterstitialHelper.InterstitialAdPlacement) {
        val actualAdUnitId = resolveAdUnitId(adPlacement)
        val adController = activeAds.firstOrNull { it.getAdUnitId() == actualAdUnitId }
            ?: (if (remoteConfigHelper.isRemoteEnabled()) {
                RemoteInterstitialAdController(
                    context,
                    actualAdUnitId,
                    adsRevenueHelper,
                    appEventsHelper,
                    utils,
                    mainActivityHolder,
                )
            } else {
                LocalInterstitialAdController(
                    context,
                    actualAdUnitId,
                    adsRevenueHelper,
                    appEventsHelper,
                    utils,
                    mainActivityHolder
                )
            }).also {
                activeAds.add(it)
            }
        // Runs on every call, so a repeat preload loads again through the existing controller.
        adController.loadAd()
    }

    fun showAd(
        adPlacement: InterstitialHelper.InterstitialAdPlacement,
        adModuleType: AdModuleType,
        adSequenceFinished: SequenceFinishedReference,
    ) {
        // The start event is posted before the lookup, so it is posted even when no controller
        // exists for the unit.
        if (adPlacement == InterstitialAdPlacement.ON_START) {
            AppEventBus.startAdShown.postValue(true)
        }
        val actualAdUnitId = resolveAdUnitId(adPlacement)
        // With no matching controller nothing is shown and adSequenceFinished is passed to
        // nothing.
        activeAds.firstOrNull { it.getAdUnitId() == actualAdUnitId }
            ?.showAd(adPlacement, adModuleType, adSequenceFinished)
    }

    /** The names the screens use to get a placement's ad ready. */
    fun loadInterstitial(adPlacement: InterstitialHelper.InterstitialAdPlacement) = preloadAd(adPlacement)
    fun loadAd(adPlacement: InterstitialHelper.InterstitialAdPlacement) = preloadAd(adPlacement)
    fun setPlacement(adPlacement: InterstitialHelper.InterstitialAdPlacement) = preloadAd(adPlacement)
    fun updatePlacement(adPlacement: InterstitialHelper.InterstitialAdPlacement) = preloadAd(adPlacement)
}
