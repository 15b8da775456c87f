/*
 * Maps each LastActiveModule constant's ordinal to a case number from 1 to 6 for switching over
 * the enum. Any constant missing at runtime is skipped through the swallowed NoSuchFieldError, so
 * its slot stays 0.
 */
package app.deeplink;

import com.landetor.core.utils.LastActiveModule;

public abstract class LastActiveModuleSwitchMap {
    public static final int[] $SwitchMap$com$bra$core$utils$LastActiveModule;

    static {
        // The array is sized from values(), so any constant not listed here also keeps 0.
        int[] table = new int[LastActiveModule.values().length];
        try {
            table[LastActiveModule.RINGTONES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[LastActiveModule.WALLPAPERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[LastActiveModule.CALL_SCREENS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[LastActiveModule.LIVE_WALLPAPERS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[LastActiveModule.CLASSICAL_MUSIC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[LastActiveModule.BIRD_SOUNDS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bra$core$utils$LastActiveModule = table;
    }
}
