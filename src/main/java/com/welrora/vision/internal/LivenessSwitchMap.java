/*
 * Table indexed by LivenessCheckType ordinal that yields case numbers: NONE gives 1 and HEAD_TURN
 * gives 2; its length follows the enum size.
 */
package com.welrora.vision.internal;

import com.welrora.vision.selfie.LivenessCheckType;

/**
 * Maps liveness check types to switch indices.
 * */
public final class LivenessSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[LivenessCheckType.values().length];

    static {
        $EnumSwitchMapping$0[LivenessCheckType.NONE.ordinal()] = 1;
        $EnumSwitchMapping$0[LivenessCheckType.HEAD_TURN.ordinal()] = 2;
    }
}
