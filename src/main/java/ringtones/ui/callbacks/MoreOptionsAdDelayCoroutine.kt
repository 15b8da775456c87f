/*
 * Runs inside the caller's coroutine, waiting 300 ms before asking adsManager for the set-as
 * interstitial. Cancelling the coroutine during the delay means no ad is shown.
 */
package ringtones.ui.callbacks

import com.landetor.core.ads.AdsManager.AdModuleType
import com.landetor.ringtones.ui.fragments.MoreOptionsFragmentRT
import kotlinx.coroutines.delay

/**
 * `delay(300); adsManager.showSetAsInterstitial(AdModuleType.CLASSICAL_MUSIC_SET_AS)`
 * for MoreOptionsFragmentRT.
 */
class MoreOptionsAdDelayCoroutine(
    private val fragment: MoreOptionsFragmentRT,
) {
    suspend fun run() {
        with(fragment) {
            delay(300)
            adsManager.showSetAsInterstitial(AdModuleType.CLASSICAL_MUSIC_SET_AS)
        }
    }
}
