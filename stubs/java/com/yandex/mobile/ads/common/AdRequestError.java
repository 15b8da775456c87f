// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final int code;
    private final String description;

    public AdRequestError(int code, String description) { this.code = code; this.description = description; }

    public int getCode() { return code; }
    public String getDescription() { return description; }
}
