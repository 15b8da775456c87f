package ads.rewarded

import android.content.Context
import androidx.lifecycle.f0_2
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads_admob.video.RwInterstitialVideoState
import com.landetor.core.firebase.json.dataclasses.AdsCap
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import ads.callbacks.AdHandle
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.activity.ActivityHolder
import prefs.SharedPrefsManager
import app.deeplink.MediaUtils

class RewardedInterstitialManager(
    val context: Context,
    val utils: MediaUtils,
    val revenueHelper: AdsRevenueHelper,
    val remoteConfig: RemoteConfigStore,
    val sharedPrefs: SharedPrefsManager,
    val appEventsHelper: AnalyticsTracker,
    val activityHolder: ActivityHolder
) : AdHandle() {

    var isShowing = false
    val stateLiveData = f0_2<Any?>(1)
    /**
     * Stays NoFill until a load callback reports Loaded.
     */
    var videoState: RwInterstitialVideoState = RwInterstitialVideoState.NoFill
    var lastShowTimeMillis = 0L
    var lastLoadAttemptMillis = 0L
    var interstitialAd: RewardedInterstitialAd? = null
    var rewardEarned = false
    /** Set by a category screen on a fresh creation: its entry ad may be tried once. */
    var showOnEntry = false

    // Impression cap for each AdCapType, by its position in the enum.
    fun getMaxNumOfImpressions(type: AdsCap.AdCapType): Int =
        when (type.ordinal) {
            0 -> remoteConfig.resolveSplashConfig().capping
            1 -> remoteConfig.resolveFullscreenConfig().capping
            2 -> remoteConfig.resolveNativeConfig().capping
            3 -> remoteConfig.resolveAppOpenConfig().capping
            4 -> remoteConfig.resolveRewardConfig().capping
            // Ordinals 2 and 5 share the content-unlock config's cap.
            5 -> remoteConfig.resolveNativeConfig().capping
            // Ordinal 6 gets a cap of 0.
            6 -> 0
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Builds a fresh AdsCap on each call. Because of &&, enabled is read only when the impression
     * cap allows another show, and both checks must pass.
     */
    fun canShowAd() =
        AdsCap(
            AdsCap.AdCapType.REWARDED_INTERSTITIAL,
            ::getMaxNumOfImpressions,
            sharedPrefs
        ).checkIfImpressionIsAllowed() &&
        remoteConfig.resolveNativeConfig().isEnabled

    /** Set on the pager's fresh start; the first page selected after it may offer the rewarded unlock once. */
    var canShow = false
    var firstLaunch by this::canShow
    val dialogResult get() = stateLiveData
}
