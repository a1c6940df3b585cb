/*
 * Identifiers of three theme attributes, resolved through the current theme when looked up.
 */
package de.lanrovo.coreandroid;

public final class R$attr {
    public static final int colorOnPrimary = 2130968766;
    public static final int colorOnSecondary = 2130968768;
    public static final int colorSecondary = 2130968775;
}
