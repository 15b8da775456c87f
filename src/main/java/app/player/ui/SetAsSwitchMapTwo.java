/*
 * Maps SetAsType ordinals to case numbers in a different order from the other SetAsType maps:
 * RINGTONE 1, CONTACT 2, ALARM 3, NOTIFICATION 4, DOWNLOAD 5. WALLPAPER and any other unlisted
 * constant stay 0, and the numbers apply only to this map.
 */
package app.player.ui;

import com.landetor.core.download.SetAsType;

public abstract /* synthetic */ class SetAsSwitchMapTwo {
    public static final /* synthetic */ int[] $SwitchMap$com$bra$core$download$SetAsType;

    static {
        int count = SetAsType.values().length;
        int[] map = new int[count];
        $SwitchMap$com$bra$core$download$SetAsType = map;
        // Each entry has its own try, so a missing constant does not block the other entries.
        try {
            map[SetAsType.RINGTONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$download$SetAsType[SetAsType.CONTACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$download$SetAsType[SetAsType.ALARM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$download$SetAsType[SetAsType.NOTIFICATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$download$SetAsType[SetAsType.DOWNLOAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
