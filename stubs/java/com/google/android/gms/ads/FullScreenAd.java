// Stand-in for the Google Mobile Ads SDK (no ad service runs here): only the members the app calls.
// Shared body of the full-screen formats: show() runs showed, impression, paid event, the reward
// (rewarded formats) and dismissal in turn, as if the user watched the ad and closed it.
package com.google.android.gms.ads;

import android.app.Activity;
import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private final String adUnitId;

    protected FullScreenAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        MobileAds.post(() -> {
            FullScreenContentCallback c = fullScreenContentCallback;
            if (activity == null) {
                if (c != null) c.onAdFailedToShowFullScreenContent(new AdError(1, "No activity (stand-in)", "com.google.android.gms.ads"));
                return;
            }
            if (c != null) { c.onAdShowedFullScreenContent(); c.onAdImpression(); }
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(AdValue.none());
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem() {
                public int getAmount() { return 1; }
                public String getType() { return "reward"; }
            });
            if (c != null) c.onAdDismissedFullScreenContent();
        });
    }
}
