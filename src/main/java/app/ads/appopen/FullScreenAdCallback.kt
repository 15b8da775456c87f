/*
 * Routes the SDK's full-screen events for four kinds of ad manager through one callback class,
 * with callbackType choosing the branch and target cast to the matching manager. Type 0 is
 * app-open, 1 interstitial and 2 rewarded interstitial. Show and dismiss send any other value to
 * the rewarded-video branch, while click logging handles only 3 there. A target of the wrong type
 * makes the cast throw ClassCastException. Showing marks the manager busy or started, dismissal
 * clears its ad reference, and rewarded dismissals apply the reward before launching a close-delay
 * task on the main dispatcher.
 */
package app.ads.appopen

import app.ads.CategoryUnlockState
import ads.controller.local.InterstitialAdManager
import ads.rewarded.RewardedCloseDelay
import ads.rewarded.RewardedInterstitialManager
import ads.rewarded.RewardedManager
import ads.rewarded.RwInterstitialCloseDelay
import app.analytics.ParameterObject
import app.deeplink.MediaUtils
import com.landetor.core.ads_admob.video.RwInterstitialVideoState
import app.analytics.AnalyticsTracker.AnalyticsType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.Clock
import java.util.Date

class FullScreenAdCallback(val target: Any, val callbackType: Int) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        when (callbackType) {
            0 -> { // AppOpen
                val manager = target as AppOpenAdManager
                // While true, isAdAvailable returns false, so the same ad is not offered again
                // while it is on screen.
                manager.isShowing = true
            }

            1 -> { // Interstitial
                MediaUtils.pendingSaves.postValue(true)
                val manager = target as InterstitialAdManager
                val analyticsName = manager.getPlacementName()
                // The shown interstitial is dropped here rather than on dismissal; a replacement
                // is requested only when it is dismissed.
                manager.interstitialAd = null
            }

            2 -> { // RewardedInterstitial
                val manager = target as RewardedInterstitialManager
                manager.videoState = RwInterstitialVideoState.Started;
                manager.appEventsHelper.logEvent2(
                    listOf(AnalyticsType.Firebase), true, "rwi_ft_start")
                manager.appEventsHelper.logEvent2(
                    listOf(AnalyticsType.Firebase), false, "rwi_start")
            }

            else -> { // RewardedVideo
                // Reached by type 3 and by any value other than 0 to 2.
                MediaUtils.pendingSaves.postValue(true)
                val manager = target as RewardedManager
                manager.videoState = RwInterstitialVideoState.Started
            }
        }
    }

    /**
     * Only interstitials react to a failed show: the close callback runs so the caller continues
     * as if the ad had closed. Other types keep their state; an app-open manager's isShowing stays
     * false because no show event fired.
     */
    override fun onAdFailedToShowFullScreenContent(e: AdError) {
        when (callbackType) {
            1 -> { // Interstitial
                val manager = target as InterstitialAdManager
                try {
                    manager.adClosedCallback.invoke()
                } catch (ex: Exception) {
                }
            }
        }
    }

    /**
     * Clicks are logged as paid_ad_cl only for types 0, 1 and 3; a rewarded-interstitial click
     * logs nothing.
     */
    override fun onAdClicked() {
        when (callbackType) {
            0 -> { // AppOpen
                val manager = target as AppOpenAdManager
                // The ad unit id is read again from the current remote config, not from the loaded
                // ad.
                val params = manager.remoteConfigHelper.resolveFullscreenConfig()
                manager.appEventsHelper.logEvent2(
                    listOf(AnalyticsType.Firebase), false, "paid_ad_cl",
                    ParameterObject("ad_format", "app_open"),
                    ParameterObject("ad_placement", "on_resume"),
                    ParameterObject("ad_unit_id", params.adIDS.appOpen)
                )
            }

            1 -> { // Interstitial
                val manager = target as InterstitialAdManager
                val placement = manager.getPlacementName()
                manager.appEventsHelper.logEvent2(
                    listOf(AnalyticsType.Firebase), false, "paid_ad_cl",
                    ParameterObject("ad_format", "interstitial"),
                    ParameterObject("ad_placement", placement),
                    ParameterObject("ad_unit_id", manager.adUnitId)
                )
            }

            3 -> { // RewardedVideo
                val manager = target as RewardedManager
                val params = manager.remoteConfig.resolveNativeConfig()
                manager.appEventsHelper.logEvent2(
                    listOf(AnalyticsType.Firebase), false, "paid_ad_cl",
                    ParameterObject("ad_format", "rewarded_video"),
                    ParameterObject("ad_placement", "cat_unlock"),
                    ParameterObject("ad_unit_id", params.adIds.rewradedVideoId)
                )
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (callbackType) {
            0 -> { // AppOpen
                val manager = target as AppOpenAdManager
                // Clearing ad makes isAdValid false, so the next loadAd call past the throttle
                // fetches a new ad.
                manager.ad = null
                manager.isShowing = false
                MediaUtils.liveState.postValue(true)
            }

            1 -> { // Interstitial
                val manager = target as InterstitialAdManager
                manager.interstitialAd = null
                // The reload starts before the close callback runs, so a new load is already in
                // flight when the caller resumes.
                manager.loadAd()
                try {
                    manager.adClosedCallback.invoke()
                } catch (ex: Exception) {
                }
            }

            2 -> { // RewardedInterstitial
                val manager = target as RewardedInterstitialManager
                // Recorded with Date().time rather than Clock.now().
                manager.lastShowTimeMillis = Date().time
                manager.interstitialAd = null
                // rewardEarned is only read here; when it is false, the close delay still runs but
                // no reward state or events are produced.
                if (manager.rewardEarned) {
                    manager.videoState = RwInterstitialVideoState.Reworded
                    manager.stateLiveData.postValue(RwInterstitialVideoState.Reworded)
                    manager.appEventsHelper.logEvent2(
                        listOf(AnalyticsType.Firebase), true, "rwi_ft_done"
                    )
                    manager.appEventsHelper.logEvent2(
                        listOf(AnalyticsType.Firebase), false, "rwi_done"
                    )
                    manager.utils.onRewardedAdWatched()
                }
                // Launched in GlobalScope on the main dispatcher, so it is not tied to any
                // lifecycle and runs whether or not a reward was earned.
                GlobalScope.launch(Dispatchers.Main) { RwInterstitialCloseDelay(manager).run() }
            }

            else -> { // RewardedVideo
                val manager = target as RewardedManager
                manager.lastShowTime = Date().time
                manager.rewardedAd = null
                if (manager.rewardEarned) {
                    // Stores a persistent REWORDED_USER flag in the shared preferences, alongside
                    // the in-memory state below.
                    Clock.putBoolean(manager.utils.prefsManager.preferences, "REWORDED_USER", true)
                    manager.videoState = RwInterstitialVideoState.Reworded
                    // Assigned through value instead of postValue as in the rewarded-interstitial
                    // branch, and it gets CategoryUnlockState rather than the video state.
                    manager.stateLiveData.value = CategoryUnlockState
                    manager.utils.onRewardedAdWatched()
                    // The count is read after onRewardedAdWatched has run and falls back to 0 when
                    // NUMBER_OF_WATCHED_REWARDED_ADS is absent.
                    manager.appEventsHelper.logEvent2(
                        listOf(AnalyticsType.AppsFlyer), false, "engage_rewarded_watched",
                        ParameterObject("count", manager.utils.prefsManager.preferences.getInt("NUMBER_OF_WATCHED_REWARDED_ADS", 0))
                    )
                }
                GlobalScope.launch(Dispatchers.Main) { RewardedCloseDelay(manager).run() }
            }
        }
    }
}
