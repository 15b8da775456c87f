package ads.rewarded

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.util.Date
import app.ads.AdLoadState
import app.ads.AdRetry
import app.ads.AdLoaded

class RewardedLoadCallback(val manager: RewardedManager) :
        RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        manager.rewardedAd = null
        manager.videoState = AdLoadState.NoFill
        // Unlike success, failure posts AdRetry, so observers learn a retry is wanted.
        manager.stateLiveData.i(AdRetry)
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        val ad = rewardedAd
        manager.lastAdTimeMillis = Date().time
        manager.rewardedAd = ad
        // The paid listener is attached before AdLoaded is posted, so first-show revenue is
        // counted.
        ad.setOnPaidEventListener(RewardedListener(manager))
        manager.videoState = AdLoadState.Loaded
        manager.stateLiveData.i(AdLoaded)
    }
}
