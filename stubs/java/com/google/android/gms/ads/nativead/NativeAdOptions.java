// Stand-in for the Google Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.google.android.gms.ads.nativead;

/**
 * Keeps the media aspect ratio and image-URL flag a Builder sets; an untouched Builder gives ratio
 * 1 and false.
 */
public final class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;
    private final int mediaAspectRatio;
    private final boolean returnUrlsForImageAssets;

    private NativeAdOptions(Builder b) {
        mediaAspectRatio = b.mediaAspectRatio;
        returnUrlsForImageAssets = b.returnUrlsForImageAssets;
    }

    public int getMediaAspectRatio() { return mediaAspectRatio; }
    public boolean shouldReturnUrlsForImageAssets() { return returnUrlsForImageAssets; }

    public static final class Builder {
        private int mediaAspectRatio = 1;
        private boolean returnUrlsForImageAssets;

        public Builder setMediaAspectRatio(int ratio) { mediaAspectRatio = ratio; return this; }
        public Builder setReturnUrlsForImageAssets(boolean value) { returnUrlsForImageAssets = value; return this; }
        public NativeAdOptions build() { return new NativeAdOptions(this); }
    }
}
