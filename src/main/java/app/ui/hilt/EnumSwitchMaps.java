/*
 * Builds two switch lookup tables, one for PlanType and one for identifierType. Each constant gets
 * a case number from 1 to 4, and slots that are not set stay 0.
 */
package app.ui.hilt;

import billing.PlanType;

import com.landetor.core.firebase.json.dataclasses.v3.identifierType;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$billing$PlanType;
    public static final int[] $SwitchMap$com$bra$core$firebase$json$dataclasses$v3$identifierType;

    static {
        // Here the slots are fixed positions rather than ordinal lookups, so positions 0, 2, 1 and
        // 3 get cases 1 to 4. PlanType must have at least four constants; otherwise an
        // ArrayIndexOutOfBoundsException is thrown, and the NoSuchFieldError handlers do not catch
        // it.
        int[] planTypeTable = new int[PlanType.values().length];
        try {
            planTypeTable[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            planTypeTable[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            planTypeTable[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            planTypeTable[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$billing$PlanType = planTypeTable;
        // This table goes by ordinal, so a constant missing at runtime is simply skipped.
        int[] identifierTypeTable = new int[identifierType.values().length];
        try {
            identifierTypeTable[identifierType.monthly.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            identifierTypeTable[identifierType.quarterly.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            identifierTypeTable[identifierType.yearly.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            identifierTypeTable[identifierType.durable.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bra$core$firebase$json$dataclasses$v3$identifierType = identifierTypeTable;
    }
}
