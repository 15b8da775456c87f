/*
 * Takes the result of a rewarded ad load and copies it into the RewardedManager: the ad reference,
 * the video state, and a state LiveData value for observers.
 */
package ads.rewarded

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.util.Date
import app.ads.AdLoaded
import app.ads.AdNoFill
import com.landetor.core.ads_admob.video.RwInterstitialVideoState

class RewardedLoadCallback(val manager: RewardedManager) :
        RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        manager.rewardedAd = null
        manager.videoState = RwInterstitialVideoState.NoFill
        manager.stateLiveData.value = AdNoFill
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        val ad = rewardedAd
        // loadedAt holds the load time in epoch milliseconds.
        manager.loadedAt = Date().time
        manager.rewardedAd = ad
        // The paid listener is attached before AdLoaded is published, so any observer reacting to
        // it sees an ad already wired for revenue.
        ad.setOnPaidEventListener(RewardedListener(manager))
        manager.videoState = RwInterstitialVideoState.Loaded
        manager.stateLiveData.value = AdLoaded
    }
}
