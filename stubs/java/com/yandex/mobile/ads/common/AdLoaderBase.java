// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
// Shared body of the full-screen formats' loaders.
package com.yandex.mobile.ads.common;

import java.util.function.Consumer;

public abstract class AdLoaderBase<L> {
    protected L loadListener;

    public void setAdLoadListener(L listener) { loadListener = listener; }

    protected void deliver(Consumer<L> loaded, Consumer<L> failed) {
        MobileAds.post(() -> {
            L l = loadListener;
            if (l == null) return;
            if (MobileAds.failLoads) failed.accept(l); else loaded.accept(l);
        });
    }
}
