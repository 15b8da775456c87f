// Stand-in for the Google Mobile Ads SDK (no ad service runs here): only the members the app calls.
// The test ad carries plain text assets and a solid placeholder icon.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Declares the accessors the app reads; testAd gives fixed text, no rating, and one solid-colour
 * drawable as icon and main image.
 */
public abstract class NativeAd {
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract Image getIcon();
    public abstract MediaContent getMediaContent();
    public abstract Double getStarRating();
    public abstract void destroy();
    public abstract void setOnPaidEventListener(com.google.android.gms.ads.OnPaidEventListener listener);

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
        public abstract Uri getUri();
    }

    public static NativeAd testAd(Context context) {
        Drawable placeholder = new ColorDrawable(0xFF4CAF50);
        Image icon = new Image() {
            public Drawable getDrawable() { return placeholder; }
            public Uri getUri() { return null; }
        };
        MediaContent media = new MediaContent() {
            public float getAspectRatio() { return 16f / 9f; }
            public Drawable getMainImage() { return placeholder; }
        };
        return new NativeAd() {
            public String getHeadline() { return "Test ad"; }
            public String getBody() { return "A stand-in ad: no ad service runs here."; }
            public String getCallToAction() { return "Open"; }
            public Image getIcon() { return icon; }
            public MediaContent getMediaContent() { return media; }
            public Double getStarRating() { return null; }
            public void destroy() {}
            // The listener is ignored, so this ad never reports a paid event.
            public void setOnPaidEventListener(com.google.android.gms.ads.OnPaidEventListener listener) {}
        };
    }
}
