/*
 * Waits one second, then posts AdEventRewarded to the interaction state and hides the interstitial
 * layout.
 */
package app.main.ui

import android.view.View
import app.events.AdEventBus
import com.landetor.core.navigation.AdEventRewarded
import kotlinx.coroutines.delay

internal suspend fun MainActivityWrapper.delayedHideTask() {
    // Suspends without blocking the thread.
    delay(1000)
    AdEventBus.userInteractionState.postValue(AdEventRewarded)
    mainActivity.binding.interstitialLayout.visibility = View.GONE
}
