// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
// The callbacks the full-screen formats' event listeners share.
package com.yandex.mobile.ads.common;

public interface FullscreenAdEventListener {
    void onAdShown();
    void onAdFailedToShow(AdError adError);
    void onAdDismissed();
    void onAdClicked();
    void onAdImpression(ImpressionData impressionData);
}
