/*
 * Routes ad SDK and fragment-result callbacks to whatever object sits in payload, with kind
 * choosing the branch and the type payload is cast to. Paid events record and report revenue, then
 * log a paid impression; the app-open and interstitial branches also log a Firebase
 * "paid_ad_impression_new" event. A native-ad load stores the ad on its loader and registers a new
 * kind-8 dispatcher as that ad's paid listener, so later revenue comes back through onPaidEvent.
 * Each entry point needs payload to be of the type it casts to.
 */
package app.input

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

import ads.controller.local.InterstitialAdManager
import app.ads.appopen.AppOpenAdManager
import app.ads2.BaseBannerAdHolder
import app.analytics.ParameterObject
import app.deeplink.AppUtils
import app.nativead.NativeAdFinishedCallback
import app.nativead.NativeAdLoader2

import com.landetor.core.ads.nativeads.interfaces.NativeAdPlacement
import app.analytics.AnalyticsTracker.AnalyticsType
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd

import kotlin.jvm.functions.Function2

import java.util.Date

/**
 * Shared callback object; [kind] selects which callback body runs for the given [payload].
 */
class CallbackDispatcher(val payload: Any?, val kind: Int) : FragmentResultListener, NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    /**
     * Each branch sends the amount as a Double in micros to recordRevenue and reportAdRevenue, and
     * as a String to logPaidAdImpression.
     */
    override fun onPaidEvent(adValue: AdValue) {
        val precisionTypeObject = adValue.precisionType
        val value = adValue.valueMicros
        when (kind) {
            // Kind 5 is handled as an app-open ad, kind 6 as a banner that logs no extra event,
            // kind 8 as a list native ad, and any other kind as an interstitial.
            8 -> {
                // A payload of another type makes this cast throw ClassCastException, and the same
                // holds for the casts in every other branch.
                val nativeLoader = payload as NativeAdLoader2
                nativeLoader.adsRevenueHelper.recordRevenue(value.toDouble())
                nativeLoader.adsRevenueHelper.reportAdRevenue(precisionTypeObject, value.toDouble())
                // The literal "null" is passed as the response id here, whereas the other branches
                // read it from the loaded ad.
                nativeLoader.eventHelper.logPaidAdImpression(value.toString(), adValue.currencyCode, precisionTypeObject.toString(), nativeLoader.nativeAdId, "null")
            }
            5 -> {
                val appOpenAdManagerObj = payload as AppOpenAdManager
                appOpenAdManagerObj.adsRevenueHelper.recordRevenue(value.toDouble())
                val valueDouble = value.toDouble()
                appOpenAdManagerObj.adsRevenueHelper.reportAdRevenue(precisionTypeObject, valueDouble)
                val currencyCode = adValue.currencyCode
                val configStore = appOpenAdManagerObj.remoteConfigHelper
                appOpenAdManagerObj.appEventsHelper.logPaidAdImpression(
                    value.toString(),
                    currencyCode,
                    precisionTypeObject.toString(),
                    configStore.resolveFullscreenConfig().adIDS.appOpen,
                    appOpenAdManagerObj.ad?.responseInfo?.responseId.toString()
                )
                val analyticsTargets = listOf(AnalyticsType.Firebase)
                val params = arrayOf(
                    ParameterObject("ad_format", "app_open"),
                    ParameterObject("ad_unit_id", configStore.resolveFullscreenConfig().adIDS.appOpen),
                    ParameterObject("ad_placement", "on_resume"),
                    ParameterObject("value", valueDouble / 1000000.0),
                )
                appOpenAdManagerObj.appEventsHelper.logEvent2(analyticsTargets, false, "paid_ad_impression_new", *params)
            }
            6 -> {
                val bannerHolder = payload as BaseBannerAdHolder
                bannerHolder.adsRevenueHelper.recordRevenue(value.toDouble())
                bannerHolder.adsRevenueHelper.reportAdRevenue(precisionTypeObject, value.toDouble())
                bannerHolder.appEventsHelper.logPaidAdImpression(
                    value.toString(),
                    adValue.currencyCode,
                    precisionTypeObject.toString(),
                    bannerHolder.bannerId,
                    bannerHolder.adView.getResponseInfo()?.responseId.toString()
                )
            }
            else -> {
                val interstitialManager = payload as InterstitialAdManager
                interstitialManager.adsRevenueHelper.recordRevenue(value.toDouble())
                val valueDouble = value.toDouble()
                interstitialManager.adsRevenueHelper.reportAdRevenue(precisionTypeObject, valueDouble)
                interstitialManager.appEventsHelper.logPaidAdImpression(
                    value.toString(),
                    adValue.currencyCode,
                    precisionTypeObject.toString(),
                    interstitialManager.adUnitId,
                    interstitialManager.interstitialAd?.responseInfo?.responseId.toString()
                )
                // The placement comes from the manager, while the app-open branch always sends the
                // fixed "on_resume".
                val placementName = interstitialManager.getPlacementName()
                val analyticsTargets = listOf(AnalyticsType.Firebase)
                val params = arrayOf(
                    ParameterObject("ad_format", "interstitial"),
                    ParameterObject("ad_unit_id", interstitialManager.adUnitId),
                    ParameterObject("ad_placement", placementName),
                    ParameterObject("value", valueDouble / 1000000.0),
                )
                interstitialManager.appEventsHelper.logEvent2(analyticsTargets, false, "paid_ad_impression_new", *params)
            }
        }
    }

    /**
     * The callback receives its arguments as (key, bundle), the same order as this method's.
     */
    override fun onFragmentResult(key: String, bundle: Bundle) {
        // Function2 is erased at runtime, so this cast checks only that payload is a two-argument
        // function, not its parameter types.
        @Suppress("UNCHECKED_CAST")
        val eventType = payload as Function2<String, Bundle, Unit>
        eventType.invoke(key, bundle)
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        val nativeAdLoaderObj = payload as NativeAdLoader2
        val nativeAdObj = ad

        // The ad is stored on the loader before the listener is set, so the loader already holds
        // it when any paid event arrives.
        nativeAdLoaderObj.nativeAd = nativeAdObj
        // A separate dispatcher is needed because this one's kind routes loads, while paid events
        // for this ad must reach the kind-8 branch with the same loader.
        val lambdaAdObj = CallbackDispatcher(nativeAdLoaderObj, 8)
        nativeAdObj.setOnPaidEventListener(lambdaAdObj)

        // Records the load time in epoch milliseconds.
        nativeAdLoaderObj.loadedAt = Date().time

        if (nativeAdLoaderObj.placement == NativeAdPlacement.onStart) {

            val ftuflow = AppUtils.getAppEntryNum(nativeAdLoaderObj.context)

            // The FTU step event is logged only when the placement is onStart and the entry number
            // is exactly 1.
            if (ftuflow == 1L) {
                val analyticsTargets = listOf(AnalyticsType.Firebase)
                val steps = arrayOf(
                    ParameterObject("ftu_steps", "04_ad_loaded"),
                    ParameterObject("ftu_time_spent", AppUtils.getInstallAgeSeconds())
                )
                nativeAdLoaderObj.eventHelper.logFtueEvent(analyticsTargets, *steps)
            }
        }
        // Populating the view is the last step, after the ad, listener and timestamp are in place.
        nativeAdLoaderObj.populateNativeAdView(nativeAdObj, NativeAdFinishedCallback(nativeAdLoaderObj, 0))
    }
}
