/*
 * Contract for an interstitial ad: load it, report readiness and its ad unit id, show it for a
 * placement and module with a completion reference, and release it.
 */
package ads.controller;

import ads.callbacks.SequenceFinishedReference;

import com.landetor.core.ads.AdsManager;
import com.landetor.core.ads.interstitial.InterstitialHelper;

public interface InterstitialAdController {
    void loadAd();

    void destroy();

    void showAd(InterstitialHelper.InterstitialAdPlacement interstitialAdPlacement, AdsManager.AdModuleType adModuleType, SequenceFinishedReference referenceReturn);

    boolean isReady();

    String getAdUnitId();
}
