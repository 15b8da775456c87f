// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
    private final int width;
    private final int height;

    private BannerAdSize(int width, int height) { this.width = width; this.height = height; }

    public static BannerAdSize stickySize(Context context, int width) { return new BannerAdSize(width, 50); }
    public static BannerAdSize inlineSize(Context context, int width, int maxHeight) { return new BannerAdSize(width, maxHeight); }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
