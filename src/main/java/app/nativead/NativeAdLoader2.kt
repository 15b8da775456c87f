/*
 * Base for native ad holders. loadAd skips repeat calls, destroys any earlier ad and builds a
 * Google Mobile Ads AdLoader wired to CallbackDispatcher and AdListenerAdapter. It sends the
 * request unless the user is premium. The load state lives in both state and stateLiveData, and
 * every method that changes it writes both: NOT_LOADED after clearAd, IN_PROCESS_OF_LOADING once a
 * request is built, then LOADED or NOT_LOADED from populatingNativeAdViewFinished. Subclasses fill
 * the view in populateNativeAdView. Load options, the placement key and the refresh interval
 * depend on which subclass or interface the instance is.
 */
package app.nativead

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.ads2.AdListenerAdapter
import app.analytics.AnalyticsTracker
import app.analytics.ParameterObject
import app.config.RemoteConfigStore
import app.deeplink.AppUtils
import app.input.CallbackDispatcher
import util.Clock
import app.nativead2.AdLoaderNativAdLoader2
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.NativeAdState
import com.landetor.core.ads.nativeads.interfaces.NativeAdPlacement
import app.analytics.AnalyticsTracker as AppEventsHelper
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import ads.callbacks.AdHandle
import nativead.BaseNativeAd
import nativead.BannerSizeProvider
import nativead.exit.ExitNativeAd
import nativead.ContentNativeAdHolder
import nativead.SmallNativeAdHolder
import nativead.SwitchableNativeAdHolder

abstract class NativeAdLoader2(
    val context: AppCompatActivity,
    val adsRevenueHelper: AdsRevenueHelper,
    val eventHelper: AnalyticsTracker,
    val remoteConfigHelper: RemoteConfigStore,
    override val nativeAdId: String
) : AdHandle(), BaseNativeAd {

    /**
     * Constant true, so isAutoReload returns true for every instance.
     */
    private val enabled: Boolean = true

    /**
     * Starting at 0 lets the first loadAd pass the one-second check, provided the clock reads at
     * least 1000.
     */
    private var lastLoadTime = 0L
    var nativeAd: NativeAd? = null

    override val stateLiveData = MutableLiveData(NativeAdState.NOT_LOADED)
    override var state = NativeAdState.NOT_LOADED
        set(value) {
            field = value
        }
    override var placement: NativeAdPlacement = NativeAdPlacement.undefined

    override fun isAutoReload(): Boolean = enabled

    open fun isAdLoaded(): Boolean = state == NativeAdState.LOADED

    open fun isReadyToLoad(): Boolean = isAdLoaded()

    open fun isReadyToRefresh(): Boolean = isAdLoaded()


    override fun loadAd() {

        // Ignore requests that come in less than a second after the previous one
        val timeFromLastLoad = Clock.currentMillis() - lastLoadTime
        // Example: last load at 5000 ms and a call at 5600 ms gives 600, which is under 1000. The
        // call returns without clearing the current ad or touching state.
        if (timeFromLastLoad < 1000) {
            return
        }
        // The time is stored before the premium check, so the one-second limit also counts premium
        // calls.
        lastLoadTime = Clock.currentMillis()
        // Destroys the previous NativeAd and resets state to NOT_LOADED before the new request is
        // built.
        clearAd()

        val adID = nativeAdId

        val builder = AdLoader.Builder(context, adID)

        builder.forNativeAd(CallbackDispatcher(this, 8))

        builder.withAdListener(AdListenerAdapter(this, 1))

        val adOptionsBuilder: NativeAdOptions.Builder = NativeAdOptions.Builder()

        val isBanner = this is AdLoaderNativAdLoader2
        if (isBanner) {
            adOptionsBuilder.setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
        }

        // When true, the SDK returns image URLs instead of downloading the images. That is set
        // only for SwitchableNativeAdHolder or AdLoaderNativAdLoader2 instances.
        adOptionsBuilder.setReturnUrlsForImageAssets(this is SwitchableNativeAdHolder || isBanner)
        builder.withNativeAdOptions(adOptionsBuilder.build())

        val adLoader = builder.build()
        state = NativeAdState.IN_PROCESS_OF_LOADING
        stateLiveData.value = state



        // For premium users the loader is built and state is already IN_PROCESS_OF_LOADING, but no
        // request is sent and no event is logged.
        if (AppUtils.isUserPremium(context)) {
            return
        }

        adLoader.loadAd(AdRequest.Builder().build())

        // The FTUE step is logged only for the onStart placement and only on the first app entry.
        if (placement == NativeAdPlacement.onStart && AppUtils.getAppEntryNum(context) == 1L) {
            eventHelper.logFtueEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                ParameterObject("ftu_steps", "03_ad_request_sent"),
                ParameterObject("ftu_time_spent", AppUtils.getInstallAgeSeconds()))
        }
    }


    // Called by the subclass once it has finished filling the ad view
    internal fun populatingNativeAdViewFinished(loaded: Boolean) {
        state = if (loaded) NativeAdState.LOADED else NativeAdState.NOT_LOADED
        stateLiveData.value = state
    }

    fun getPlacementKey(): String {
        var key = placement.toString()
        if (this is BannerSizeProvider) {
            // Example: a placement whose string is "onStart" on a BannerSizeProvider with
            // spanCount 1 gives "onStart_2".
            key += "_${spanCount + 1}"
        }
        return key
    }

    override fun getRefreshIntervalMs(): Int {
        // Cases are checked top to bottom, so an instance matching several types takes the first.
        // A refreshRate of 30 seconds gives 30000 ms. Unmatched types get 3600000 ms, one hour.
        return when(this) {
            is ContentNativeAdHolder -> remoteConfigHelper.resolveExitConfig().refreshRate * 1000
            is SwitchableNativeAdHolder -> remoteConfigHelper.resolveOpenAdConfig().refreshRate * 1000
            is AdLoaderNativAdLoader2 -> remoteConfigHelper.resolveBannerConfig().refreshRate * 1000
            is SmallNativeAdHolder -> remoteConfigHelper.resolveInterstitialConfig().refreshRate * 1000
            is ExitNativeAd -> remoteConfigHelper.resolveRewardConfig().refreshRate * 1000
            else -> 3600 * 1000
        }
    }

    override fun populateAdView() {
        val ad = nativeAd
        if (ad != null) {
            // Does nothing while nativeAd is null.
            populateNativeAdView(ad, NativeAdFinishedCallback(this, 0))
        }
    }

    override fun clearAd() {
        // The ad is destroyed before the reference is dropped, so its resources are released
        // rather than just forgotten.
        nativeAd?.destroy()
        nativeAd = null
        state = NativeAdState.NOT_LOADED
        stateLiveData.value = state
    }

    abstract fun populateNativeAdView(nativeAd: NativeAd, populatingNativeAdViewFinished: NativeAdFinishedCallback)
    abstract fun onPrepare()
    abstract fun onRelease()
    open fun onAdHidden() {}
}
