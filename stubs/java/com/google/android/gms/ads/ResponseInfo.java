// Stand-in for the Google Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getResponseId() { return "stand-in"; }
    public String getMediationAdapterClassName() { return "stand-in"; }
}
