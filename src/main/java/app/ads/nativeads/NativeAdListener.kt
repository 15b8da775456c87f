/*
 * Receives Yandex load and event callbacks for a BaseNativeAdController and writes the resulting
 * state back to it. A successful load stores the ad, timestamps it, attaches a fresh listener for
 * ad events and hands the ad to the controller's view population. The controller's LOADED state is
 * set later, through NativeAdStateUpdater. Impressions report revenue with a placement label, and
 * returning from the ad reloads or clears it.
 */
package app.ads.nativeads

import ads.revenue.AdditionalYandexRevData
import com.landetor.core.ads.nativeads.NativeAdState
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import nativead.BannerSizeProvider
import util.Clock

class NativeAdListener(
    val owner: BaseNativeAdController,
) : NativeAdEventListener, NativeAdLoadListener {
    override fun onAdClicked() {
        owner.onAdClicked()
    }

    /**
     * The error is not inspected; every failure resets the controller to NOT_LOADED.
     */
    override fun onAdFailedToLoad(error: AdRequestError) {
        val nativeAdState = NativeAdState.NOT_LOADED
        owner.state = nativeAdState
        owner.stateLiveData.value = nativeAdState
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        owner.nativeAd = nativeAd
        val now = Clock.now()
        // loadedAt is set before population so expiry checks measure from load time.
        owner.loadedAt = now
        nativeAd.setNativeAdEventListener(NativeAdListener(owner))
        owner.populateNativeAdView(
            nativeAd,
            NativeAdStateUpdater(owner, 0),
        )
    }

    override fun onImpression(impressionData: ImpressionData?) {
        val localAdsRevenueHelper = owner.adsRevenueHelper
        val rawData = impressionData?.rawData
        val nativeAdId = owner.nativeAdId
        // Sized placements append spanCount plus one, for example placement feed with spanCount 2
        // gives feed_3.
        val response: String =
            if (owner is BannerSizeProvider) {
                val sb = StringBuilder()
                sb.append(owner.placement)
                sb.append('_')
                sb.append(owner.spanCount + 1)
                sb.toString()
            } else {
                owner.placement.toString()
            }
        localAdsRevenueHelper.reportAdditionalRevenue(rawData, AdditionalYandexRevData(nativeAdId, "native_ad", response))
        owner.onImpressionTracked()
    }

    override fun onLeftApplication() {
        // Leaving the app via the ad marks it OPENED until onReturnedToApplication runs.
        val nativeAdState = NativeAdState.OPENED
        owner.state = nativeAdState
        owner.stateLiveData.value = nativeAdState
    }

    override fun onReturnedToApplication() {
        owner.onResumed()
        // Reload refetches the ad, while clear only drops it and resets the state to NOT_LOADED.
        if (owner.isAutoReload()) {
            owner.loadAd()
        } else {
            owner.clearAd()
        }
    }
}
