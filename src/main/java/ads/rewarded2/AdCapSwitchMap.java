/*
 * Builds a table from each AdsCap.AdCapType constant's ordinal to a fixed case number from 1 to 7,
 * so a switch over the enum can index this array. A constant missing from the enum at runtime
 * raises NoSuchFieldError, which is swallowed, so its slot keeps Java's default 0.
 */
package ads.rewarded2;

import com.landetor.core.firebase.json.dataclasses.AdsCap;

public abstract class AdCapSwitchMap {
    public static final int[] $SwitchMap$com$bra$core$firebase$json$dataclasses$AdsCap$AdCapType;

    static {
        int[] table = new int[AdsCap.AdCapType.values().length];
        try {
            table[AdsCap.AdCapType.SET_AS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[AdsCap.AdCapType.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[AdsCap.AdCapType.CATEGORY_UNLOCK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[AdsCap.AdCapType.SCREEN_CHANGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[AdsCap.AdCapType.EXIT_APP_DIALOG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[AdsCap.AdCapType.REWARDED_INTERSTITIAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            table[AdsCap.AdCapType.INAPP_OFFER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The table is assigned only after every entry has been tried, and class initialization
        // keeps readers from seeing it before then.
        $SwitchMap$com$bra$core$firebase$json$dataclasses$AdsCap$AdCapType = table;
    }
}
