// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import com.yandex.mobile.ads.common.MobileAds;

public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {}

    public void setNativeAdLoadListener(NativeAdLoadListener l) { listener = l; }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        MobileAds.post(() -> {
            NativeAdLoadListener l = listener;
            if (l == null) return;
            if (MobileAds.failLoads) l.onAdFailedToLoad(MobileAds.noFill()); else l.onAdLoaded(new NativeAd());
        });
    }
}
