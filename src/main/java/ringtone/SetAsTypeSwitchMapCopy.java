/*
 * Fills a separate array with the same ordinal-to-case numbers as SetAsTypeSwitchMap, from
 * RINGTONE 1 to NOTIFICATION 4. Each class owns its array, so writing into one table leaves the
 * other unchanged.
 */
package ringtone;

import com.landetor.core.download.SetAsType;

public abstract class SetAsTypeSwitchMapCopy {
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
