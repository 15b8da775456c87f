/*
 * Waits 500 ms, then posts Closed to the rewarded interstitial manager's state LiveData.
 */
package ads.rewarded

import com.landetor.core.ads_admob.video.RwInterstitialVideoState
import kotlinx.coroutines.delay

class RwInterstitialCloseDelay(val manager: RewardedInterstitialManager) {
    suspend fun run() {
        delay(500)
        manager.stateLiveData.postValue(RwInterstitialVideoState.Closed)
    }
}
