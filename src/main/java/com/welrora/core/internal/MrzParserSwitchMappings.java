/*
 * Holds three lookup tables, each indexed by an MrzParser.MrzFormat ordinal, that turn a format
 * into a small case number.
 */
package com.welrora.core.internal;

/* Ordinal lookup tables for switches over MrzParser.MrzFormat */
public final class MrzParserSwitchMappings {
    /**
     * Each table is sized to the enum's value count; MRTD maps to 1, IDL to 2, and any other
     * format keeps the default 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[MrzParser.MrzFormat.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        MrzParser.MrzFormat mrtd = MrzParser.MrzFormat.MRTD;
        $EnumSwitchMapping$0[mrtd.ordinal()] = 1;
        MrzParser.MrzFormat idl = MrzParser.MrzFormat.IDL;
        $EnumSwitchMapping$0[idl.ordinal()] = 2;

        $EnumSwitchMapping$1 = new int[MrzParser.MrzFormat.values().length];
        $EnumSwitchMapping$1[mrtd.ordinal()] = 1;
        $EnumSwitchMapping$1[idl.ordinal()] = 2;

        $EnumSwitchMapping$2 = new int[MrzParser.MrzFormat.values().length];
        $EnumSwitchMapping$2[mrtd.ordinal()] = 1;
        $EnumSwitchMapping$2[idl.ordinal()] = 2;
    }
}
