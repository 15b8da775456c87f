// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.yandex.mobile.ads.common;

public class AdError {
    private final String description;

    public AdError(String description) { this.description = description; }

    public String getDescription() { return description; }
}
