/*
 * Lookup table that turns a DocumentType into a fixed case number, indexed by the constant's
 * ordinal, so branching does not depend on the enum's declaration order.
 */
package com.welrora.vision.internal;

import com.welrora.core.DocumentType;

/**
 * Maps document types to switch indices.
 * */
public final class DocumentTypeSwitchMap {
    /**
     * Sized to the whole enum; constants not set below read 0, while PASSPORT reads 1 and
     * DUTCH_DRIVERS_LICENSE reads 7.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[DocumentType.values().length];

    static {
        $EnumSwitchMapping$0[DocumentType.PASSPORT.ordinal()] = 1;
        $EnumSwitchMapping$0[DocumentType.RESIDENCE_PERMIT.ordinal()] = 2;
        $EnumSwitchMapping$0[DocumentType.ID_CARD.ordinal()] = 3;
        $EnumSwitchMapping$0[DocumentType.FRENCH_ID_CARD.ordinal()] = 4;
        $EnumSwitchMapping$0[DocumentType.PAPER_ID.ordinal()] = 5;
        $EnumSwitchMapping$0[DocumentType.DRIVERS_LICENSE.ordinal()] = 6;
        $EnumSwitchMapping$0[DocumentType.DUTCH_DRIVERS_LICENSE.ordinal()] = 7;
    }
}
