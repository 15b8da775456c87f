/*
 * Loads, holds and shows a single Yandex rewarded ad, tracking progress both in a state enum and
 * in a LiveData that starts at AdClosed. loadAd throttles and filters requests, then creates a
 * loader whose RewardedAdListener writes rewardedAd and state back into this class. show attaches
 * a fresh listener, counts the impression against the CATEGORY_UNLOCK cap and displays the ad.
 * canShow combines that cap with the remote enabled flag, and destroy detaches both listeners.
 */
package ads.rewarded2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ads.AdClosed
import app.ads.AdLoading
import com.landetor.core.ads_admob.video.RwInterstitialVideoState
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.AppUtils
import app.deeplink.MediaUtils
import ads.callbacks.AdHandle
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.firebase.json.dataclasses.AdsCap
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import util.Clock
import rewarded.NativeAdWrapper
import prefs.SharedPrefsManager
import app.activity.ActivityHolder

abstract class RewardedAdManager(
    private val context: Context,
    val utils: MediaUtils,
    val adsRevenueHelper: AdsRevenueHelper,
    val remoteConfigHelper: RemoteConfigStore,
    val sharedPrefsManager: SharedPrefsManager,
    appEventsHelper: AnalyticsTracker,
    private val activityHolder: ActivityHolder
) : AdHandle(), NativeAdWrapper {
    var rewardedAd: RewardedAd? = null
    internal var adLoader: RewardedAdLoader? = null

    /**
     * Because show resets this flag every time, it reflects only the current showing.
     */
    var rewardEarned: Boolean = false
    var lastLoadTime: Long = 0L
    override var lastShowTime: Long = 0L


    override val stateLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * Must stay below the stateLiveData declaration, because property initializers and init blocks
     * run in declaration order.
     */
    init {
        stateLiveData.value = AdClosed
    }

    var state: RwInterstitialVideoState = RwInterstitialVideoState.NoFill


    /**
     * Does nothing when no ad is held. Otherwise lastShowTime and the impression count are updated
     * before the SDK is asked to show the ad.
     */
    override fun show() {
        rewardEarned = false

        rewardedAd?.let { rewarded ->
            rewarded.setAdEventListener(RewardedAdListener(this))
            val adsCap = AdsCap(
                AdsCap.AdCapType.CATEGORY_UNLOCK,
                ::getMaxNumOfImpressions,
                sharedPrefsManager

            )
            if (rewardedAd != null) {
                lastShowTime = Clock.now()
                adsCap.incrementNumberOfImpressions()
                rewarded.show(activityHolder.getActivity())
            } else {
                state = RwInterstitialVideoState.NoFill
            }
        }
    }

    override fun destroy() {
        adLoader?.setAdLoadListener(null)
        adLoader = null

        // Because rewardedAd is also nulled and the state reset to NoFill, the next loadAd passes
        // its checks and builds a new loader.
        rewardedAd?.setAdEventListener(null)
        rewardedAd = null
        state = RwInterstitialVideoState.NoFill
    }

    override fun loadAd() {
        // Ignore load requests that come within a second of the previous one.
        if (Clock.now() - lastLoadTime < 1000) return

        // The time is stored before the state and premium checks, so a call that those checks
        // reject still starts a new one-second window.
        lastLoadTime = Clock.now()

        // A held Loaded ad or a load in flight blocks a new request unless isExpired reports true;
        // any other state, such as NoFill or Started, allows one.
        val shouldLoad =
            (state != RwInterstitialVideoState.Loaded && state != RwInterstitialVideoState.Loading) || isExpired()

        if (shouldLoad.not()) {
            return
        }

        if (AppUtils.isUserPremium(context) || !remoteConfigHelper.resolveNativeConfig().isEnabled) {
            return
        }

        state = RwInterstitialVideoState.Loading
        stateLiveData.value = AdLoading

        // A loader is created only when no ad is held. An expired ad is refetched through the
        // existing loader, and the safe call below skips the request when there is no loader.
        if (rewardedAd == null) {
            adLoader = RewardedAdLoader(context)
            adLoader!!.setAdLoadListener(
                RewardedAdListener(
                    this
                )
            )
        }

        val adRequestConfiguration =
            AdRequestConfiguration.Builder(remoteConfigHelper.resolveNativeConfig().adIds.rewradedVideoId)
                .build()
        adLoader?.loadAd(adRequestConfiguration)
    }

    override fun canShow(): Boolean {
        val adsCap = AdsCap(
            AdsCap.AdCapType.CATEGORY_UNLOCK,
            ::getMaxNumOfImpressions,
            sharedPrefsManager
        )

        return adsCap.checkIfImpressionIsAllowed() && remoteConfigHelper.resolveNativeConfig().isEnabled
    }


    /**
     * Maps each cap type to the capping value of one remote config section; CATEGORY_UNLOCK and
     * REWARDED_INTERSTITIAL both read the native section, and any type not listed gets 0.
     */
    private fun getMaxNumOfImpressions(adCapType: AdsCap.AdCapType): Int {
        val configurator = remoteConfigHelper
        return when (adCapType) {
            AdsCap.AdCapType.SET_AS -> configurator.resolveSplashConfig().capping
            AdsCap.AdCapType.ON_RESUME -> configurator.resolveFullscreenConfig().capping
            AdsCap.AdCapType.CATEGORY_UNLOCK -> configurator.resolveNativeConfig().capping
            AdsCap.AdCapType.SCREEN_CHANGE -> configurator.resolveAppOpenConfig().capping
            AdsCap.AdCapType.EXIT_APP_DIALOG -> configurator.resolveRewardConfig().capping
            AdsCap.AdCapType.REWARDED_INTERSTITIAL -> configurator.resolveNativeConfig().capping
            else -> 0
        }
    }
}
