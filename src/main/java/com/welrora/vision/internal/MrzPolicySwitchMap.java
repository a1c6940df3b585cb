/*
 * Holds two tables indexed by MrzValidationPolicy ordinal that give case numbers STRONG 1, NORMAL
 * 2 and WEAK 3. Each table can back its own branch.
 */
package com.welrora.vision.internal;

import com.welrora.vision.document.MrzValidationPolicy;

/**
 * Maps MRZ validation policies to switch indices.
 * */
public final class MrzPolicySwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[MrzValidationPolicy.values().length];
    /**
     * Final but assigned in the static block, after the first table is filled.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        MrzValidationPolicy strong = MrzValidationPolicy.STRONG;
        $EnumSwitchMapping$0[strong.ordinal()] = 1;
        MrzValidationPolicy normal = MrzValidationPolicy.NORMAL;
        $EnumSwitchMapping$0[normal.ordinal()] = 2;
        MrzValidationPolicy weak = MrzValidationPolicy.WEAK;
        $EnumSwitchMapping$0[weak.ordinal()] = 3;
        // Repeats the STRONG 1, NORMAL 2, WEAK 3 numbering; unset constants read 0.
        $EnumSwitchMapping$1 = new int[MrzValidationPolicy.values().length];
        $EnumSwitchMapping$1[strong.ordinal()] = 1;
        $EnumSwitchMapping$1[normal.ordinal()] = 2;
        $EnumSwitchMapping$1[weak.ordinal()] = 3;
    }
}
