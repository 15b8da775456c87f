// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.AdRequestError;

public interface AppOpenAdLoadListener {
    void onAdLoaded(AppOpenAd ad);
    void onAdFailedToLoad(AdRequestError error);
}
