/*
 * Attribute tables for three custom views; each array lists attribute IDs, and each index constant
 * marks a slot in its array and in the TypedArray obtainStyledAttributes returns for it.
 */
package de.lanrovo.coreandroid;

public final class R$styleable {
    public static final int[] CurrencyEditText = {2130969173};
    public static final int CurrencyEditText_maxDigits = 0;
    public static final int[] HeaderDescriptionView = {2130969290, 2130969291};
    public static final int HeaderDescriptionView_registrationDescription = 0;
    public static final int HeaderDescriptionView_registrationHeadline = 1;
    /**
     * Indices must match array positions: PinEntryEditText_android_textColor is 0 and reads
     * 16842904, android_maxLength is 1 and reads 16843104, and successTextColor is 8, the last
     * slot.
     */
    public static final int[] PinEntryEditText = {16842904, 16843104, 2130968894, 2130968920, 2130969018, 2130969220, 2130969256, 2130969364, 2130969365};
    public static final int PinEntryEditText_android_maxLength = 1;
    public static final int PinEntryEditText_android_textColor = 0;
    public static final int PinEntryEditText_errorBackgroundColor = 2;
    public static final int PinEntryEditText_failureTextColor = 3;
    public static final int PinEntryEditText_isNumberOnlyInput = 4;
    public static final int PinEntryEditText_normalBackgroundColor = 5;
    public static final int PinEntryEditText_pinBoxSpace = 6;
    public static final int PinEntryEditText_successBackgroundColor = 7;
    public static final int PinEntryEditText_successTextColor = 8;
}
