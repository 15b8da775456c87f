// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
    int getAmount();
    String getType();
}
