/*
 * Turns Yandex rewarded-ad SDK callbacks into writes on the shared RewardedAdManager fields: the
 * held ad, its load time, the state enum and the LiveData value that observers read. A load sets
 * the state to Loaded or NoFill. A dismissal drops the shown ad and requests the next one. If
 * onRewarded fired during that showing, it records the reward and emits CategoryUnlockState, and
 * AdClosed follows shortly after.
 */
package ads.rewarded2

import app.ads.AdClosed
import app.ads.AdLoaded
import app.ads.AdNoFill
import app.ads.CategoryUnlockState
import com.landetor.core.ads_admob.video.RwInterstitialVideoState
import app.deeplink.MediaUtils
import ads.revenue.AdditionalYandexRevData
import util.Clock
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One instance is set as load listener on the loader, and another is set as event listener on each
 * shown ad; all of them write into the same manager, so the state lives there.
 */
class RewardedAdListener(
    private val manager: RewardedAdManager
) : RewardedAdLoadListener, RewardedAdEventListener {

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        manager.rewardedAd = rewardedAd
        // Records loadedAt so that the age of the held ad can be measured from this moment.
        manager.loadedAt = Clock.now()
        manager.state = RwInterstitialVideoState.Loaded
        manager.stateLiveData.value = AdLoaded
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        // Clearing the ad and setting NoFill lets the next loadAd call pass its state check.
        manager.rewardedAd = null
        manager.state = RwInterstitialVideoState.NoFill
        manager.stateLiveData.value = AdNoFill
    }

    override fun onAdShown() {
        MediaUtils.pendingLoads.postValue(true)
        manager.state = RwInterstitialVideoState.Started
    }

    override fun onAdDismissed() {
        // Detaches the listener before the ad is dropped, then reuses the manager's loader for the
        // next ad; if destroy has already cleared the loader, no reload happens. The state stays
        // Started unless a reward was earned.
        manager.rewardedAd?.setAdEventListener(null)
        manager.rewardedAd = null

        val config = AdRequestConfiguration.Builder(
            manager.remoteConfigHelper.resolveNativeConfig().adIds.rewradedVideoId
        ).build()
        manager.adLoader?.loadAd(config)
        manager.lastShowTime = Clock.now()

        if (manager.rewardEarned) {
            Clock.putBoolean(manager.utils.prefsStore.preferences, "REWORDED_USER", true)
            manager.state = RwInterstitialVideoState.Reworded
            manager.stateLiveData.value = CategoryUnlockState
            manager.utils.onRewardedAdWatched()
        }

        // Return to the idle state shortly after the ad is closed.
        GlobalScope.launch(Dispatchers.Main) {
            // During the 500 ms wait, CategoryUnlockState remains the current value, so observers
            // that attach in that window still receive it.
            delay(500)
            manager.stateLiveData.value = AdClosed
        }
    }

    override fun onAdClicked() {
    }

    override fun onRewarded(reward: Reward) {
        // Only sets the flag; onAdDismissed acts on it, and show resets it at the start of each
        // showing.
        manager.rewardEarned = true
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
        // The raw impression data may be null and is passed on as is, together with the ad unit id
        // and the rewarded_video labels.
        manager.adsRevenueHelper.reportAdditionalRevenue(
            impressionData?.rawData,
            AdditionalYandexRevData(
                manager.remoteConfigHelper.resolveNativeConfig().adIds.rewradedVideoId,
                "rewarded_video",
                "rewarded_video"
            )
        )
    }

    override fun onAdFailedToShow(adError: AdError) {
    }
}
