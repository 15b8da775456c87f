/*
 * Maps SetAsType ordinals to case numbers with WALLPAPER at 2, which shifts the rest: RINGTONE 1,
 * NOTIFICATION 3, CONTACT 4, ALARM 5, DOWNLOAD 6. The numbers apply only to this map;
 * NOTIFICATION, for example, is 2 in SetAsSwitchMapFour but 3 here.
 */
package app.player.ui;

import com.landetor.core.download.SetAsType;

public abstract /* synthetic */ class SetAsSwitchMapThree {
    public static final /* synthetic */ int[] $SwitchMap$com$bra$core$download$SetAsType;

    static {
        int count = SetAsType.values().length;
        int[] map = new int[count];
        $SwitchMap$com$bra$core$download$SetAsType = map;
        // A constant missing at runtime leaves only its own slot at 0.
        try {
            map[SetAsType.RINGTONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$download$SetAsType[SetAsType.WALLPAPER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$download$SetAsType[SetAsType.NOTIFICATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$download$SetAsType[SetAsType.CONTACT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$download$SetAsType[SetAsType.ALARM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bra$core$download$SetAsType[SetAsType.DOWNLOAD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
