// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import com.yandex.mobile.ads.common.AdLoaderBase;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.MobileAds;

public class InterstitialAdLoader extends AdLoaderBase<InterstitialAdLoadListener> {
    public InterstitialAdLoader(Context context) {}

    public void loadAd(AdRequestConfiguration configuration) {
        deliver(l -> l.onAdLoaded(new InterstitialAd()), l -> l.onAdFailedToLoad(MobileAds.noFill()));
    }
}
