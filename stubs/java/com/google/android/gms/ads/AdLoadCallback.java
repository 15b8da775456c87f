// Stand-in for the Google Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {}
    public void onAdFailedToLoad(LoadAdError error) {}
}
