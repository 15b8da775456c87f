// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
// The test ad fills the bound views with plain text and a solid placeholder image, then reports
// its impression.
package com.yandex.mobile.ads.nativeads;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import com.yandex.mobile.ads.common.MobileAds;

public class NativeAd {
    private NativeAdEventListener listener;

    public void setNativeAdEventListener(NativeAdEventListener l) { listener = l; }

    public void bindNativeAd(NativeAdViewBinder binder) {
        text(binder.titleView, "Test ad");
        text(binder.domainView, "stand-in.example");
        text(binder.warningView, "");
        text(binder.sponsoredView, "Ad");
        text(binder.priceView, "");
        text(binder.callToActionView, "Open");
        if (binder.iconView != null) binder.iconView.setImageDrawable(new ColorDrawable(0xFF4CAF50));
        if (binder.mediaView != null) binder.mediaView.showPlaceholder();
        MobileAds.post(() -> { if (listener != null) listener.onImpression(() -> "{\"revenue\":0,\"currency\":\"USD\"}"); });
    }

    private static void text(android.view.View v, String s) {
        if (v instanceof TextView) ((TextView) v).setText(s);
    }
}
