/*
 * Builds a lookup table from each CollapsableLocationAdmob constant's ordinal to a small case
 * number, 1 through 5, so a switch over that enum can branch on a fixed int even if the enum's
 * declaration order changes. The array is filled once, when the class initializes.
 */
package ads.config;

import com.landetor.core.firebase.json.dataclasses.ads.admob.CollapsableLocationAdmob;

public abstract /* synthetic */ class CollapsableLocationSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$bra$core$firebase$json$dataclasses$ads$admob$CollapsableLocationAdmob;

    static {
        // Sizing by values().length gives one slot per constant, and any constant not assigned
        // below keeps 0, which matches no case.
        int count = CollapsableLocationAdmob.values().length;
        int[] map = new int[count];
        $SwitchMap$com$bra$core$firebase$json$dataclasses$ads$admob$CollapsableLocationAdmob = map;
        try {
            // Each assignment sits in its own try, so a constant missing at runtime
            // (NoSuchFieldError) only leaves its slot at 0 and the remaining entries still get
            // filled.
            map[CollapsableLocationAdmob.notDefined.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$firebase$json$dataclasses$ads$admob$CollapsableLocationAdmob[CollapsableLocationAdmob.onLandingPage.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$firebase$json$dataclasses$ads$admob$CollapsableLocationAdmob[CollapsableLocationAdmob.onListItemScr.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$firebase$json$dataclasses$ads$admob$CollapsableLocationAdmob[CollapsableLocationAdmob.onModuleListItem.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$firebase$json$dataclasses$ads$admob$CollapsableLocationAdmob[CollapsableLocationAdmob.onSingleItem.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
