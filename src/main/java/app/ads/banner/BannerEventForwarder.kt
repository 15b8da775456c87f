/*
 * Turns banner SDK callbacks into state on the owning BaseBannerAd. Load results and leaving the
 * app also push the new state to stateLiveData, impressions go to the revenue helper, and
 * returning to the app starts a new owner.load().
 */
package app.ads.banner

import ads.revenue.AdditionalYandexRevData
import util.Clock
import com.landetor.core.ads.banners.BannerAdState
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

class BannerEventForwarder(
    private val owner: BaseBannerAd
) : BannerAdEventListener {

    override fun onAdLoaded() {
        owner.loadedAt = Clock.now()
        owner.adState = BannerAdState.LOADED
        owner.stateLiveData.value = owner.adState
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        owner.adState = BannerAdState.NOT_LOADED
        owner.stateLiveData.value = owner.adState
    }

    override fun onAdClicked() {
        owner.adState = BannerAdState.OPENED
    }

    override fun onImpression(data: ImpressionData?) {
        owner.adsRevenueHelper.reportAdditionalRevenue(
            data?.rawData,
            AdditionalYandexRevData(
                owner.bannerId,
                "banner",
                owner.adSizeType.toString()
            )
        )
    }

    override fun onLeftApplication() {
        owner.adState = BannerAdState.OPENED
        owner.stateLiveData.value = owner.adState
    }

    override fun onReturnedToApplication() {
        // Subject to the throttle in load. Once past it, the view is destroyed and rebuilt and a
        // new request starts.
        owner.load()
    }
}
