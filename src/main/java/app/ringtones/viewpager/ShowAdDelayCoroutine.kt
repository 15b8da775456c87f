/*
 * Waits 300 ms and then asks the pager's ads manager to show the ringtone set-as interstitial. It
 * must be called from a coroutine.
 */
package app.ringtones.viewpager

import com.landetor.core.ads.AdsManager
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager
import kotlinx.coroutines.delay

class ShowAdDelayCoroutine(
    private val pager: SingleRingtoneFragmentViewPager
) {
    suspend operator fun invoke() {
        delay(300L)
        pager.adsManager
            .showSetAsInterstitial(AdsManager.AdModuleType.RINGTONE_TYPE)
    }
}
