/*
 * Builds two lookup tables, indexed by enum ordinal, that turn LastActiveModule and
 * UserSettings.SystemThemeType constants into case numbers starting at 1. Constants not listed
 * keep 0. Each store has its own try, so a constant absent at run time raises NoSuchFieldError for
 * that entry only. The rest of the table is still filled and published.
 */
package app.main.ui;

import com.landetor.core.usersettings.UserSettings;
import com.landetor.core.utils.LastActiveModule;

public abstract class LastActiveModuleSwitchMap {
    public static final int[] $SwitchMap$com$bra$core$utils$LastActiveModule;
    public static final int[] $SwitchMap$com$bra$core$usersettings$UserSettings$SystemThemeType;

    static {
        int[] moduleMap = new int[LastActiveModule.values().length];
        try {
            moduleMap[LastActiveModule.RINGTONES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, the module table holds 2 at WALLPAPERS.ordinal(), and the theme table
            // holds 2 at Dark's ordinal.
            moduleMap[LastActiveModule.WALLPAPERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            moduleMap[LastActiveModule.CALL_SCREENS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            moduleMap[LastActiveModule.LIVE_WALLPAPERS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            moduleMap[LastActiveModule.BIRD_SOUNDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            moduleMap[LastActiveModule.CLASSICAL_MUSIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bra$core$utils$LastActiveModule = moduleMap;
        int[] themeMap = new int[UserSettings.SystemThemeType.values().length];
        try {
            themeMap[UserSettings.SystemThemeType.SystemDefault.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            themeMap[UserSettings.SystemThemeType.Dark.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bra$core$usersettings$UserSettings$SystemThemeType = themeMap;
    }
}
