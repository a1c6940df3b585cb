/*
 * Holds three tables indexed by ProcessingStatus ordinal, each with its own case numbering, so a
 * reader must use the table that matches its branch.
 */
package com.welrora.vision.internal;

/**
 * Maps processing states to switch indices.
 * */
public final class ProcessingStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ProcessingStatus.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        ProcessingStatus processing = ProcessingStatus.PROCESSING;
        // First table: PROCESSING 1, SUCCEED 2, FAILED 3.
        $EnumSwitchMapping$0[processing.ordinal()] = 1;
        ProcessingStatus succeed = ProcessingStatus.SUCCEED;
        $EnumSwitchMapping$0[succeed.ordinal()] = 2;
        ProcessingStatus failed = ProcessingStatus.FAILED;
        $EnumSwitchMapping$0[failed.ordinal()] = 3;
        // Second table reorders the cases: SUCCEED 1, PROCESSING 2, FAILED 3.
        $EnumSwitchMapping$1 = new int[ProcessingStatus.values().length];
        $EnumSwitchMapping$1[succeed.ordinal()] = 1;
        $EnumSwitchMapping$1[processing.ordinal()] = 2;
        $EnumSwitchMapping$1[failed.ordinal()] = 3;
        // Third table: FAILED 1, SUCCEED 2, PROCESSING 3; any status not listed reads 0 in all
        // three.
        $EnumSwitchMapping$2 = new int[ProcessingStatus.values().length];
        $EnumSwitchMapping$2[failed.ordinal()] = 1;
        $EnumSwitchMapping$2[succeed.ordinal()] = 2;
        $EnumSwitchMapping$2[processing.ordinal()] = 3;
    }
}
