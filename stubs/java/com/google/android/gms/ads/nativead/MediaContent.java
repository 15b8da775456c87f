// Stand-in for the Google Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    float getAspectRatio();
    Drawable getMainImage();
}
