/*
 * Stores the result of a rewarded interstitial load on the manager. A success keeps the ad, stamps
 * loadedAt, attaches the paid listener and posts Loaded. A failure clears the ad and sets NoFill.
 */
package ads.rewarded

import com.landetor.core.ads_admob.video.RwInterstitialVideoState
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import java.util.Date

class RwInterstitialLoadCallback(val manager: RewardedInterstitialManager) :
        RewardedInterstitialAdLoadCallback() {
    /**
     * Nothing is posted to stateLiveData on failure; only videoState shows NoFill.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        manager.interstitialAd = null
        manager.videoState = RwInterstitialVideoState.NoFill
    }

    override fun onAdLoaded(rewardedAd: RewardedInterstitialAd) {
        val ad = rewardedAd
        manager.loadedAt = Date().time
        manager.interstitialAd = ad
        ad.setOnPaidEventListener(RwInterstitialListener(manager))
        manager.videoState = RwInterstitialVideoState.Loaded
        manager.stateLiveData.postValue(RwInterstitialVideoState.Loaded)
    }
}
