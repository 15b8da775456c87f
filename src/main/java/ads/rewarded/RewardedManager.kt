/*
 * Loads and shows one AdMob rewarded video at a time. loadAd throttles and guards the request,
 * sets videoState and stateLiveData to loading, and passes this instance to RewardedLoadCallback.
 * show attaches FullScreenAdCallback and RewardedListener to rewardedAd, records the show time and
 * counts the impression against the CATEGORY_UNLOCK cap. destroy drops the ad.
 */
package ads.rewarded

import android.content.Context
import androidx.lifecycle.MutableLiveData
import ads.callbacks.AdHandle
import app.ads.AdClosed
import app.ads.AdLoading
import app.ads.appopen.FullScreenAdCallback
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.AppUtils
import app.deeplink.MediaUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads_admob.video.RwInterstitialVideoState
import com.landetor.core.firebase.json.dataclasses.AdsCap
import app.activity.ActivityHolder
import prefs.SharedPrefsManager
import rewarded.NativeAdWrapper
import java.util.Date

/**
 * The AdMob rewarded video loader (the remote flag off), counterpart of the Yandex
 * RewardedAdManager: one ad at a time, counted against the CATEGORY_UNLOCK cap when shown.
 */
class RewardedManager(
    private val context: Context,
    val utils: MediaUtils,
    val revenueHelper: AdsRevenueHelper,
    val remoteConfig: RemoteConfigStore,
    private val sharedPrefsManager: SharedPrefsManager,
    val appEventsHelper: AnalyticsTracker,
    private val activityHolder: ActivityHolder
) : AdHandle(), NativeAdWrapper {
    var rewardedAd: RewardedAd? = null
    var rewardEarned = false
    var videoState = RwInterstitialVideoState.NoFill
    /**
     * Time of the last loadAd call that passed the one-second throttle.
     */
    private var lastLoadTime = 0L
    /**
     * Set on each show. AdHandle.time() returns it for this class, so time() is 0 until the first
     * show.
     */
    override var lastShowTime = 0L
    override val stateLiveData = MutableLiveData<Any>(AdClosed)

    /**
     * Builds a fresh AdsCap on each call; the capping value is read from remote config only when
     * AdsCap asks for it.
     */
    private fun adsCap() =
        AdsCap(AdsCap.AdCapType.CATEGORY_UNLOCK, { remoteConfig.resolveNativeConfig().capping }, sharedPrefsManager)

    override fun loadAd() {
        // For example, a call 400 ms after the last accepted one returns without touching
        // lastLoadTime.
        if (Date().time - lastLoadTime < 1000) return
        // This is stamped before the checks below, so an accepted call restarts the one-second
        // window even when it then loads nothing.
        lastLoadTime = Date().time
        // An ad that is loading, or loaded within the refresh interval (one hour by default), is
        // kept. A loaded ad older than that is requested again.
        if ((videoState == RwInterstitialVideoState.Loaded || videoState == RwInterstitialVideoState.Loading) && !isExpired()) return
        // Premium users and a disabled config leave videoState and stateLiveData as they were.
        if (AppUtils.isUserPremium(context) || !remoteConfig.resolveNativeConfig().isEnabled) return
        videoState = RwInterstitialVideoState.Loading
        stateLiveData.value = AdLoading
        RewardedAd.load(context, remoteConfig.resolveNativeConfig().adIds.rewradedVideoId, AdRequest.Builder().build(), RewardedLoadCallback(this))
    }

    /**
     * Does not check rewardedAd; show returns silently when no ad is held.
     */
    override fun canShow(): Boolean = adsCap().checkIfImpressionIsAllowed() && remoteConfig.resolveNativeConfig().isEnabled

    override fun show() {
        val ad = rewardedAd ?: return
        // Cleared on each show, so a reward from an earlier video does not carry over.
        rewardEarned = false
        ad.fullScreenContentCallback = FullScreenAdCallback(this, 3)
        lastShowTime = Date().time
        // The show time and the impression count are recorded before ad.show is called.
        adsCap().incrementNumberOfImpressions()
        // ActivityHolder.getActivity throws IllegalStateException when no activity is held.
        ad.show(activityHolder.getActivity(), RewardedListener(this))
    }

    override fun destroy() {
        rewardedAd = null
        // Resetting to NoFill lets the next loadAd pass its loading/loaded check. stateLiveData is
        // left as it is.
        videoState = RwInterstitialVideoState.NoFill
    }
}
