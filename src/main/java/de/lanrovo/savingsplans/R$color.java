/*
 * Holds the Android resource id for the error text color.
 */
package de.lanrovo.savingsplans;

public final class R$color {
    public static final int text_color_error = 2131099922;
}
