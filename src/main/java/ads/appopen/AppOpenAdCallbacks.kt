/*
 * Receives load and show events from the Yandex app-open ad and mirrors them into the shared
 * AppOpenAdManager state. A successful load stores the ad in loadedAd. Dismissal also drops the ad
 * and its listener so the manager can load a fresh one. Impressions forward raw revenue data
 * tagged with fixed app-open labels.
 */
package ads.appopen

import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

import java.util.Date

import ads.revenue.AdditionalYandexRevData
import app.deeplink.MediaUtils

class AppOpenAdCallbacks(
    private val manager: AppOpenAdManager
) : AppOpenAdEventListener, AppOpenAdLoadListener {

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
    }

    override fun onAdLoaded(appOpenad: AppOpenAd) {
        manager.loadedAd = appOpenad
        Date().time
    }

    override fun onAdShown() {
        manager.isShowingAd = true
    }
    override fun onAdDismissed() {
        manager.loadedAd?.setAdEventListener(null)
        manager.loadedAd = null
        manager.isShowingAd = false
        // Posts true only after loadedAd and isShowingAd are reset, so observers of pendingLoads
        // react to a manager that already holds no ad.
        MediaUtils.pendingLoads.postValue(true)
    }

    override fun onAdFailedToShow(adError: AdError) {
        manager.isShowingAd = false
    }

    override fun onAdImpression(data: ImpressionData?) {
        manager.revenueHelper.reportAdditionalRevenue(
            data?.rawData,
            AdditionalYandexRevData(
                adUnit = manager.adUnitId,
                adType = "app_open",
                adPlacement = "on_resume"
            )
        )
        // isShowingAd turns true on show and again on impression, and clears on dismiss or show
        // failure.
        manager.isShowingAd = true
    }

    override fun onAdClicked() {}


}
