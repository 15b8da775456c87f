/*
 * Maps NativeAdPlacement ordinals to case numbers for switching over placements: cat_list to 1 and
 * item_list to 2, with every other constant left at 0.
 */
package ads.config;

import com.landetor.core.ads.nativeads.interfaces.NativeAdPlacement;

public abstract /* synthetic */ class NativeAdPlacementSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$bra$core$ads$nativeads$interfaces$NativeAdPlacement;

    static {
        int count = NativeAdPlacement.values().length;
        int[] map = new int[count];
        $SwitchMap$com$bra$core$ads$nativeads$interfaces$NativeAdPlacement = map;
        // A constant missing at runtime raises NoSuchFieldError, which is swallowed so the other
        // entry is still set.
        try {
            map[NativeAdPlacement.cat_list.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$ads$nativeads$interfaces$NativeAdPlacement[NativeAdPlacement.item_list.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
