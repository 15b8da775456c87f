// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
// Shared body of the full-screen formats: show() runs shown, impression, the reward (rewarded
// format) and dismissal in turn, as if the user watched the ad and closed it.
package com.yandex.mobile.ads.common;

import android.app.Activity;

public abstract class FullscreenAd<L extends FullscreenAdEventListener> {
    protected L eventListener;

    public void setAdEventListener(L listener) { eventListener = listener; }

    public void show(Activity activity) {
        MobileAds.post(() -> {
            L l = eventListener;
            if (l == null) return;
            if (activity == null) { l.onAdFailedToShow(new AdError("No activity (stand-in)")); return; }
            l.onAdShown();
            l.onAdImpression(() -> "{\"revenue\":0,\"currency\":\"USD\"}");
            onWatched(l);
            l.onAdDismissed();
        });
    }

    protected void onWatched(L listener) {}
}
