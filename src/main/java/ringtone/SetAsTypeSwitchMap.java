/*
 * Builds a table indexed by SetAsType ordinal holding case numbers 1 to 4 for RINGTONE, ALARM,
 * CONTACT and NOTIFICATION. Other constants keep 0, and a constant missing at run time is skipped
 * through NoSuchFieldError.
 */
package ringtone;

import com.landetor.core.download.SetAsType;

public abstract class SetAsTypeSwitchMap {
    public static final int[] $SwitchMap$com$bra$core$download$SetAsType;

    static {
        int[] typeMap = new int[SetAsType.values().length];
        try {
            typeMap[SetAsType.RINGTONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SetAsType.ALARM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SetAsType.CONTACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SetAsType.NOTIFICATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bra$core$download$SetAsType = typeMap;
    }
}
