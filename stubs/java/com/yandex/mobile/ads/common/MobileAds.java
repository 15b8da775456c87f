// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
// Loads complete with a plain test ad on the main thread, or fail while failLoads is set (tests).
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    public static volatile boolean failLoads = false;

    public static void initialize(Context context, InitializationListener listener) {
        post(() -> { if (listener != null) listener.onInitializationCompleted(); });
    }

    /** Runs r on the main thread, after the caller returns, as the SDK's callbacks do. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static AdRequestError noFill() { return new AdRequestError(4, "No fill (stand-in)"); }
}
