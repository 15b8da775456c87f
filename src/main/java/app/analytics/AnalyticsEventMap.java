/*
 * Builds two int tables, filled once when the class loads, that turn enum ordinals into case
 * numbers for switch statements. A switch reads table[value.ordinal()] and branches on the number
 * it finds; any slot left at 0 matches no case and falls to the default branch. The analytics
 * table is filled by looking up each named constant's ordinal, while the screen table writes fixed
 * slots directly.
 */
package app.analytics;


// Ordinal lookup tables used by switches over the analytics type and screen name enums.
public abstract class AnalyticsEventMap {
    /**
     * Indexed by AnalyticsType ordinal: Firebase gives 1, Flurry 2, Facebook 3 and AppsFlyer 4.
     */
    public static final int[] $SwitchMap$com$bra$core$events$AppEventsHelper$AnalyticsType;
    public static final int[] screenOrdinalMap;

    static {
        int[] analyticsTypes = new int[AnalyticsTracker.AnalyticsType.values().length];
        try {
            analyticsTypes[AnalyticsTracker.AnalyticsType.Firebase.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            analyticsTypes[AnalyticsTracker.AnalyticsType.Flurry.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            analyticsTypes[AnalyticsTracker.AnalyticsType.Facebook.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            analyticsTypes[AnalyticsTracker.AnalyticsType.AppsFlyer.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bra$core$events$AppEventsHelper$AnalyticsType = analyticsTypes;
        // The array is sized to ScreenName.values(), so every fixed slot written below must be
        // smaller than that length, or the array store throws.
        int[] screenNames = new int[ScreenName.values().length];
        try {
            // Case numbers 1 through 16 go to sixteen chosen slots; for example, slot 13 yields 1
            // and slot 1 yields 16.
            screenNames[13] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[20] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[28] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[34] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[41] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[7] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[15] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[22] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[30] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[36] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[43] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[18] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[32] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[39] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[46] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[1] = 16;
        } catch (NoSuchFieldError e) {}
        screenOrdinalMap = screenNames;
    }
}
