/*
 * Suspends the caller's coroutine for 300 ms, then requests the RINGTONE_TYPE set-as interstitial.
 * Cancelling the coroutine during the delay means no ad is shown.
 */
package ringtones.ui.callbacks

import com.landetor.core.ads.AdsManager.AdModuleType
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import kotlinx.coroutines.delay

/**
 * `delay(300); adsManager.showSetAsInterstitial(AdModuleType.RINGTONE_TYPE)`
 * for SingleRingtoneFragment.
 */
class RingtoneAdDelayCoroutine(
    private val fragment: SingleRingtoneFragment,
) {
    suspend fun run() {
        with(fragment) {
            delay(300)
            adsManager.showSetAsInterstitial(AdModuleType.RINGTONE_TYPE)
        }
    }
}
