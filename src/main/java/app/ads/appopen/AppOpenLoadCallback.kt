/*
 * Receives the outcome of the load started by AppOpenAdManager.loadAd and stores the ad in the
 * manager.
 */
package app.ads.appopen

import app.input.CallbackDispatcher
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import util.Clock

class AppOpenLoadCallback(val manager: AppOpenAdManager) : AppOpenAd.AppOpenAdLoadCallback() {
    // Load failures are ignored
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.ad = ad
        // Starts the window that isAdValid measures.
        manager.loadTimeMillis = Clock.now()
        // Registers a CallbackDispatcher for the manager, with code 5, as the paid-event listener.
        manager.ad?.setOnPaidEventListener(CallbackDispatcher(manager, 5))
    }
}
