/*
 * Holds one banner placement: a BannerAdView, its BannerAdState and a LiveData that mirrors that
 * state for observers. load() throttles repeat calls, replaces the view, sizes the request from
 * the screen in dp, attaches a BannerEventForwarder and starts the request for non-premium users.
 * The forwarder then moves the state on. Subclasses pick inline or sticky sizing through
 * isInline().
 */
package app.ads.banner

import android.content.Context
import android.view.View
import ads.callbacks.AdHandle
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.AppUtils
import util.Clock
import kotlin.math.roundToInt
import com.landetor.core.ads.banners.BannerAdState
import com.landetor.core.ads.banners.interfaces.BaseBannerAdInterface
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import app.ads.BannerAdCallback

abstract class BaseBannerAd(
    private val context: Context,
    internal val adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AnalyticsTracker,
    remoteConfigHelper: RemoteConfigStore,
    val bannerId: String
) : AdHandle(), BaseBannerAdInterface {

    internal var bannerAdView: BannerAdView? = null
    internal var adState = BannerAdState.NOT_LOADED
    /**
     * Set through setListener; its string form is reported with each impression.
     */
    internal var adSizeType : BannerAdCallback = BannerAdCallback.undefined

    internal val stateLiveData = MutableLiveData<BannerAdState>().apply {
        value = adState
    }

    internal var lastLoadTime : Long = 0

    init {
        bannerAdView = BannerAdView(context)
    }

    open fun isInline(): Boolean = false

    override fun isVisible(): Boolean = bannerAdView?.isShown == true

    override fun getBannerView(): View? {
        // Callers get no view until the forwarder has reported a successful load.
        return if (adState == BannerAdState.LOADED) bannerAdView
        else null
    }

    override fun destroy() {
        adState = BannerAdState.NOT_LOADED
        stateLiveData.value = adState
        // The reference is kept, so isVisible still asks the destroyed view until load replaces
        // it.
        bannerAdView?.destroy()
    }

    override fun load() {

        val currentTime = Clock.now()

        // Calls less than 1000 Clock.now units after the last accepted load return with no change
        // to state or view.
        if(currentTime - lastLoadTime < 1000) {
            return
        }

        lastLoadTime = Clock.now()

        adState = BannerAdState.NOT_LOADED
        stateLiveData.value = adState

        // Each load builds a new view after destroying the old one.
        bannerAdView?.destroy()

        bannerAdView = BannerAdView(context)

        // Screen width in dp: for example, 1080 px at density 2.75 gives 392.7, which rounds to
        // 393.
        val width = (context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density).roundToInt()
        val realSize = if(isInline()){
            // A third of the screen height in dp, using integer division: 2400 px at density 2.75
            // gives 873, then 291.
            val height = (context.resources.displayMetrics.heightPixels / context.resources.displayMetrics.density).roundToInt() / 3
            BannerAdSize.inlineSize(context, width, height)
        }else{
            BannerAdSize.stickySize(context, width)
        }

        bannerAdView?.apply {

            setAdSize(realSize)
            setAdUnitId(bannerId)
            setBannerAdEventListener(BannerEventForwarder(this@BaseBannerAd))

            // Premium users get a configured view but no request, so the state stays NOT_LOADED as
            // set above.
            if (!AppUtils.isUserPremium(context)) {
                loadAd(AdRequest.Builder().build())
                adState = BannerAdState.IN_PROCESS_OF_LOADING
                stateLiveData.value = adState
            }
        }
    }

    override fun getPlacementId(): String = bannerId

    override fun getStateLiveData(): MutableLiveData<BannerAdState> {
        return stateLiveData
    }

    override fun getState(): BannerAdState {
        return adState
    }

    override fun setListener(listener: BannerAdCallback) {
        this.adSizeType = listener
    }
}
