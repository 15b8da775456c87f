// Stand-in for the Google Mobile Ads SDK (no ad service runs here): only the members the app calls.
// Loads complete with a plain test ad on the main thread, or fail while failLoads is set (tests).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static volatile boolean failLoads = false;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> { if (listener != null) listener.onInitializationComplete(new InitializationStatus() {}); });
    }

    /** Runs r on the main thread, after the caller returns, as the SDK's callbacks do. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A load callback: the ad, or a "no fill" error while failLoads is set. */
    public static <T> void deliver(AdLoadCallback<T> callback, java.util.function.Supplier<T> ad) {
        if (callback == null) return;
        post(() -> {
            if (failLoads) callback.onAdFailedToLoad(new LoadAdError(3, "No fill (stand-in)", "com.google.android.gms.ads"));
            else callback.onAdLoaded(ad.get());
        });
    }
}
