/*
 * Gives SetAsType ordinals the same case numbers as SetAsSwitchMapFour: RINGTONE 1, NOTIFICATION
 * 2, CONTACT 3, ALARM 4, DOWNLOAD 5. WALLPAPER and any other unlisted constant stay 0.
 */
package app.player.ui;

import com.landetor.core.download.SetAsType;

public abstract /* synthetic */ class SetAsSwitchMapOne {
    public static final /* synthetic */ int[] $SwitchMap$com$bra$core$download$SetAsType;

    static {
        int count = SetAsType.values().length;
        int[] map = new int[count];
        $SwitchMap$com$bra$core$download$SetAsType = map;
        // A NoSuchFieldError is swallowed per entry, so only the missing constant's slot is left
        // at 0.
        try {
            map[SetAsType.RINGTONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$download$SetAsType[SetAsType.NOTIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$download$SetAsType[SetAsType.CONTACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$download$SetAsType[SetAsType.ALARM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$download$SetAsType[SetAsType.DOWNLOAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
