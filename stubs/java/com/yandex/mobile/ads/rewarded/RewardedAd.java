// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.FullscreenAd;

public class RewardedAd extends FullscreenAd<RewardedAdEventListener> {
    @Override
    protected void onWatched(RewardedAdEventListener listener) {
        listener.onRewarded(new Reward() {
            public int getAmount() { return 1; }
            public String getType() { return "reward"; }
        });
    }
}
