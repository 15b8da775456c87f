// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.FullscreenAdEventListener;

public interface InterstitialAdEventListener extends FullscreenAdEventListener {

}
