/*
 * Table indexed by CameraFacing ordinal: FRONT yields 1 and BACK yields 2, and constants left
 * unset yield 0.
 */
package com.welrora.vision.internal;

/**
 * Maps lens facing values to switch indices.
 * */
public final class LensFacingSwitchMapCopy {
    public static final int[] $EnumSwitchMapping$0 = new int[CameraOpener.CameraFacing.values().length];

    static {
        $EnumSwitchMapping$0[CameraOpener.CameraFacing.FRONT.ordinal()] = 1;
        $EnumSwitchMapping$0[CameraOpener.CameraFacing.BACK.ordinal()] = 2;
    }
}
