// Stand-in for the Google Mobile Ads SDK (no ad service runs here): only the members the app calls.
// A test ad earns nothing, or earnedMicros while a test sets it (tests).
package com.google.android.gms.ads;

public final class AdValue {
    public static final int PRECISION_TYPE_UNKNOWN = 0;
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;
    public static volatile long earnedMicros = 0L;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() { return precisionType; }
    public String getCurrencyCode() { return currencyCode; }
    public long getValueMicros() { return valueMicros; }

    /** What a test ad earns: nothing, or earnedMicros while a test sets it. */
    static AdValue none() { return new AdValue(PRECISION_TYPE_UNKNOWN, "USD", earnedMicros); }
}
