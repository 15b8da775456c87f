// Stand-in for the Google Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Posts a fixed test native ad, or a no-fill error while MobileAds.failLoads is set; the ad unit
 * id and the native ad options are ignored.
 */
public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) { this.builder = builder; }

    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            AdListener l = builder.adListener;
            if (MobileAds.failLoads) {
                if (l != null) l.onAdFailedToLoad(new LoadAdError(3, "No fill (stand-in)", "com.google.android.gms.ads"));
                return;
            }
            if (builder.nativeListener != null) builder.nativeListener.onNativeAdLoaded(NativeAd.testAd(builder.context));
            if (l != null) l.onAdLoaded();
        });
    }

    public static class Builder {
        final Context context;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) { this.context = context; }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { nativeListener = listener; return this; }
        public Builder withAdListener(AdListener listener) { adListener = listener; return this; }
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public AdLoader build() { return new AdLoader(this); }
    }
}
