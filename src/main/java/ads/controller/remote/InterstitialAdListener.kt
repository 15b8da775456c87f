/*
 * Receives Yandex interstitial SDK callbacks and writes their results into the shared
 * InterstitialAdManager state. The load-listener instance, on success, attaches a second instance
 * as the ad's event listener. Dismissal starts the next load, and dismissal or a failed show runs
 * the close callback.
 */
package ads.controller.remote

import ads.revenue.AdditionalYandexRevData
import app.deeplink.MediaUtils
import util.Clock
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener

class InterstitialAdListener(val manager: InterstitialAdManager) : InterstitialAdEventListener, InterstitialAdLoadListener {

    override fun onAdClicked() {
    }

    override fun onAdDismissed() {
        // Detaching first stops the finished ad from calling back. Clearing the reference keeps
        // loadAd's existing-ad check from blocking, though its one-second throttle still applies.
        manager.interstitialAd?.setAdEventListener(null)
        manager.interstitialAd = null
        manager.loadAd()
        // Errors from the callback are swallowed after the reload has started, including the one
        // thrown when the lateinit callback was never set.
        try {
            manager.adClosedCallback()
        } catch (_: Exception) {
        }
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        // Clearing loading lets the next loadAd call, once past the throttle, send a new request.
        manager.loading = false
        manager.interstitialAd = null
    }

    override fun onAdFailedToShow(adError: AdError) {
        try {
            manager.adClosedCallback()
        } catch (_: Exception) {
        }
    }

    override fun onAdImpression(data: ImpressionData?) {
        val rawData = data?.rawData
        val placementName = manager.placement.toString().lowercase()
        manager.revenueHelper.reportAdditionalRevenue(
            rawData,
            AdditionalYandexRevData(
                adUnit = manager.adUnitId,
                adType = "interstitial",
                adPlacement = placementName
            )
        )
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        manager.loading = false
        manager.interstitialAd = interstitialAd
        manager.loadedAt = Clock.now()
        // Display events go to a fresh listener that shares the same manager.
        interstitialAd.setAdEventListener(InterstitialAdListener(manager))
    }

    override fun onAdShown() {
        MediaUtils.pendingSaves.postValue(true)
        manager.placement.toString().lowercase()
        // Dropping the ad once it is shown makes isReady false, which prevents a second show of
        // it.
        manager.interstitialAd = null
    }
}
