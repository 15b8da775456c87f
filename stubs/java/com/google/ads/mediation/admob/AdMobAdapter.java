// Stand-in for the Google Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.google.ads.mediation.admob;

/** Only its class object is used, as the key of network extras. */
public final class AdMobAdapter {
}
