/*
 * Receives the result of one interstitial load and writes it back into the shared
 * InterstitialAdManager.
 */
package ads.controller.local

import app.ads.appopen.FullScreenAdCallback
import app.input.CallbackDispatcher
import util.Clock
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class InterstitialLoadCallback(
    private val manager: InterstitialAdManager
) : InterstitialAdLoadCallback(){


    override fun onAdFailedToLoad(adError: LoadAdError) {
        manager.loading=false
        manager.interstitialAd = null
    }

    /**
     * Clears the loading flag and records the load time, then attaches paid-event and full-screen
     * listeners that both hold the manager.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        manager.loading=false
        manager.interstitialAd = interstitialAd
        manager.loadedAt= Clock.now()
        //setCallbacks
        manager.interstitialAd?.setOnPaidEventListener(CallbackDispatcher(manager, 7))
        manager.interstitialAd?.fullScreenContentCallback = FullScreenAdCallback(manager, 1)
    }


}
