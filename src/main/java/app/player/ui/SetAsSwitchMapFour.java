/*
 * Maps each SetAsType ordinal to a switch case number: RINGTONE 1, NOTIFICATION 2, CONTACT 3,
 * ALARM 4, DOWNLOAD 5. Any constant not listed, such as WALLPAPER, keeps 0 and matches no case.
 */
package app.player.ui;

import com.landetor.core.download.SetAsType;

public abstract /* synthetic */ class SetAsSwitchMapFour {
    public static final /* synthetic */ int[] $SwitchMap$com$bra$core$download$SetAsType;

    static {
        int count = SetAsType.values().length;
        int[] map = new int[count];
        $SwitchMap$com$bra$core$download$SetAsType = map;
        // Each try keeps a constant missing at runtime from stopping the rest of the assignments;
        // its slot stays 0.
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
