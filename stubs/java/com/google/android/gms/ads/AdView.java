// Stand-in for the Google Mobile Ads SDK (no ad service runs here): only the members the app calls.
// A real View so layouts and containers can hold it; a load shows a solid placeholder with a label.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Each load shows a placeholder label, then reports loaded, impression and a paid event, or no
 * fill while MobileAds.failLoads is set.
 */
public class AdView extends FrameLayout {
    /**
     * Defaults to BANNER; the SDK instead throws at loadAd if the size or unit id is unset.
     */
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) { super(context); }
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdSize getAdSize() { return adSize; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdListener(AdListener listener) { adListener = listener; }
    public AdListener getAdListener() { return adListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }

    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            AdListener l = adListener;
            if (MobileAds.failLoads) {
                if (l != null) l.onAdFailedToLoad(new LoadAdError(3, "No fill (stand-in)", "com.google.android.gms.ads"));
                return;
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Test ad");
            label.setTextColor(Color.WHITE);
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(0xFF607D8B);
            float d = getResources().getDisplayMetrics().density;
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (adSize.getHeight() * d)));
            if (l != null) { l.onAdLoaded(); l.onAdImpression(); }
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(AdValue.none());
        });
    }

    public void resume() { }

    public void destroy() {
        removeAllViews();
        adListener = null;
        onPaidEventListener = null;
    }
}
