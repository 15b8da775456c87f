// Stand-in for the Google Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) { return this; }
        public AdRequest build() { return new AdRequest(); }
    }
}
