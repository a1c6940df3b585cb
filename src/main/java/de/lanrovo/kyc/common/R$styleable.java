/*
 * Groups two attribute IDs into KycIntroItem, and each index constant gives its attribute's
 * position, so the array order must match those constants.
 */
package de.lanrovo.kyc.common;

public final class R$styleable {
    public static final int[] KycIntroItem;
    public static final int KycIntroItem_descriptionIcon = 0;
    public static final int KycIntroItem_descriptionText = 1;

    static {
        int[] attrs = new int[2];
        attrs[0] = 2130968845;
        attrs[1] = 2130968846;
        KycIntroItem = attrs;
    }
}
