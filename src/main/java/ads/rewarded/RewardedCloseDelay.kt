/*
 * Waits 500 ms, then sets the rewarded manager's state to AdClosed.
 */
package ads.rewarded

import app.ads.AdClosed
import kotlinx.coroutines.delay

class RewardedCloseDelay(val manager: RewardedManager) {
    suspend fun run() {
        delay(500)
        manager.stateLiveData.value = AdClosed
    }
}
