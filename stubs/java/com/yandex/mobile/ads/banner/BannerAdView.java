// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
// A real View so layouts and containers can hold it; a load shows a solid placeholder with a label.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.MobileAds;

public class BannerAdView extends FrameLayout {
    private BannerAdSize adSize;
    private String adUnitId;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) { super(context); }
    public BannerAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdSize(BannerAdSize size) { adSize = size; }
    public void setAdUnitId(String id) { adUnitId = id; }
    public void setBannerAdEventListener(BannerAdEventListener l) { listener = l; }

    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            BannerAdEventListener l = listener;
            if (MobileAds.failLoads) { if (l != null) l.onAdFailedToLoad(MobileAds.noFill()); return; }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Test ad");
            label.setTextColor(Color.WHITE);
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(0xFF795548);
            float d = getResources().getDisplayMetrics().density;
            int h = adSize == null ? 50 : adSize.getHeight();
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (h * d)));
            if (l != null) { l.onAdLoaded(); l.onImpression(() -> "{\"revenue\":0,\"currency\":\"USD\"}"); }
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
