/*
 * Drives the Yandex native ad load cycle and publishes each state change through state and
 * stateLiveData together. loadAd throttles requests, resets the current ad, lazily builds one
 * loader bound to a NativeAdListener, then requests. That listener's callbacks and
 * NativeAdStateUpdater move the state afterwards. Subclasses supply view population and click and
 * impression hooks.
 */
package app.ads.nativeads

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import ads.callbacks.AdHandle
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.NativeAdState
import com.landetor.core.ads.nativeads.interfaces.NativeAdPlacement
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import nativead.BaseNativeAd
import refresh.RefreshableAd
import util.Clock
import app.deeplink.isUserPremium

/**
 * Base controller for Yandex native ads. Handles the loading lifecycle and leaves
 * populating the ad view to subclasses.
 */
abstract class BaseNativeAdController(
    context: AppCompatActivity,
    val adsRevenueHelper: AdsRevenueHelper,
    eventHelper: AnalyticsTracker,
    private val remoteConfigHelper: RemoteConfigStore,
    final override val nativeAdId: String,
) : AdHandle(), BaseNativeAd {
    private val context: Context = context

    var nativeAd: NativeAd? = null
    /**
     * Order matters: the state is cleared and set to IN_PROCESS_OF_LOADING before the premium
     * check, so premium users see the loading state but no request is sent.
     */
    final override fun loadAd() {
        // Ignore load requests made less than a second after the previous one
        if (Clock.now() - lastLoadTimeMillis < 1000L) return
        // Example: a load at 5000 ms blocks calls at 5800 ms (800 < 1000) but allows one at 6000
        // ms.
        lastLoadTimeMillis = Clock.now()
        clearAd()
        if (nativeAdLoader == null) {
            // The loader is built once and reused for every later load, so its listener stays
            // bound to this controller.
            nativeAdLoader =
                NativeAdLoader(context).apply {
                    setNativeAdLoadListener(NativeAdListener(this@BaseNativeAdController))
                }
        }
        state = NativeAdState.IN_PROCESS_OF_LOADING
        stateLiveData.value = state
        if (context.isUserPremium()) return
        nativeAdLoader?.loadAd(
            NativeAdRequestConfiguration.Builder(nativeAdId).build(),
        )
    }

    final override fun clearAd() {
        nativeAd = null
        state = NativeAdState.NOT_LOADED
        stateLiveData.value = state
    }

    final override fun populateAdView() {
        // Kind 1 marks a re-population, whereas the listener passes 0 after a fresh load; the
        // updater sets the state the same way for both.
        nativeAd?.let { populateNativeAdView(it, NativeAdStateUpdater(this, 1)) }
    }

    private var lastLoadTimeMillis: Long = 0
    private var nativeAdLoader: NativeAdLoader? = null
    final override var placement: NativeAdPlacement = NativeAdPlacement.undefined
    final override val stateLiveData = MutableLiveData<NativeAdState>()
    final override var state: NativeAdState = NativeAdState.NOT_LOADED

    /**
     * Always true, so returning from a clicked ad triggers loadAd rather than clearAd in the
     * listener.
     */
    private val autoReload = true

    /**
     * Emits the initial NOT_LOADED so observers get a value before any load.
     */
    init {
        stateLiveData.value = state
    }

    abstract fun onAdClicked()

    abstract fun onImpressionTracked()

    abstract fun populateNativeAdView(
        nativeAd: NativeAd,
        adStateUpdater: NativeAdStateUpdater,
    )

    /**
     * The config's refresh rate is taken as seconds: 30 becomes 30000 ms. Non-refreshable ads use
     * one hour.
     */
    final override fun getRefreshIntervalMs(): Int =
        if (this is RefreshableAd) {
            remoteConfigHelper.resolveExitConfig().refreshRate * 1000
        } else {
            3600000
        }

    open fun shouldGetNewAd(): Boolean = isExpired()

    open fun canRefresh(): Boolean = isExpired()

    open fun onResumed() {}



    override fun isAutoReload(): Boolean = autoReload
}
