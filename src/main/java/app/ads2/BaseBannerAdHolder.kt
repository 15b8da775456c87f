/*
 * Owns one AdMob banner AdView and tracks its lifecycle in a BannerAdState that is mirrored into
 * stateLiveData for observers. load() throttles, destroys the old view, builds a fresh one wired
 * to revenue reporting and an AdListenerAdapter, then sends a request unless the user is premium.
 * The adapter's callbacks then move the state to LOADED, NOT_LOADED or OPENED, and getBannerView()
 * exposes the view only while LOADED.
 */
package app.ads2

import ads.callbacks.AdHandle
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.ads.BannerAdCallback
import app.config.RemoteConfigStore
import app.deeplink.AppUtils
import util.Clock
import com.landetor.core.ads.banners.BannerAdState
import com.landetor.core.ads.banners.interfaces.BaseBannerAdInterface
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Holder that keeps the Admob AdView and interaction with it
 */
abstract class BaseBannerAdHolder(
    private val context: Context,
    val adsRevenueHelper: AdsRevenueHelper,
    val appEventsHelper: AnalyticsTracker,
    remoteConfigHelper: RemoteConfigStore,
    val bannerId: String
) : AdHandle(), BaseBannerAdInterface {

    /**
     * Starting at 0 lets the first load pass the throttle; onAdLoaded in the adapter also writes
     * it.
     */
    internal open var lastLoadTimeMillis = 0L

    var adView: AdView = AdView(context)

    internal var state: BannerAdState = BannerAdState.NOT_LOADED
    internal val stateLiveData = MutableLiveData<BannerAdState>()

    override fun getBannerView(): View? =
        if (this.state == BannerAdState.LOADED) adView else null

    override fun destroy() {
        this.state = BannerAdState.NOT_LOADED
        stateLiveData.value = this.state
        adView.destroy()
    }

    override fun load() {
        // at most one load per second
        if (Clock.now() - lastLoadTimeMillis < 1000) {
            return
        }

        lastLoadTimeMillis = Clock.now()

        this.state = BannerAdState.NOT_LOADED
        stateLiveData.value = this.state
        // The old AdView is destroyed before a replacement with a fresh listener is built.
        adView.destroy()

        adView = AdView(context).apply {
            setAdSize(AdSize.BANNER)
            adUnitId = bannerId
            onPaidEventListener =
                OnPaidEventListener { adValue ->
                    adsRevenueHelper.recordRevenue(adValue.valueMicros.toDouble())
                    adsRevenueHelper.reportAdRevenue(adValue.precisionType, adValue.valueMicros.toDouble())
                }
            adListener = AdListenerAdapter(this@BaseBannerAdHolder, 0)
        }

        val extras = Bundle()
        val adRequest = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()

        // For premium users the new view is built but no request is sent, which leaves the state
        // at NOT_LOADED.
        if (!AppUtils.isUserPremium(context)) {
            adView.loadAd(adRequest)

            this.state = BannerAdState.IN_PROCESS_OF_LOADING
            stateLiveData.value = this.state
        }
    }

    /**
     * Publishes the initial NOT_LOADED; setting a LiveData value this way requires the main
     * thread, so construction must happen there.
     */
    init {
        stateLiveData.value = this.state
    }


    override fun getPlacementId(): String {
        return bannerId
    }

    override fun getStateLiveData(): MutableLiveData<BannerAdState> {
        return stateLiveData
    }

    override fun getState(): BannerAdState {
        return state
    }

    /**
     * Reading this before setListener has been called throws UninitializedPropertyAccessException.
     */
    lateinit var bannerAdCallback: BannerAdCallback

    override fun setListener(callback: BannerAdCallback) {
        bannerAdCallback = callback
    }

    override fun isVisible(): Boolean = adView.isShown


}
