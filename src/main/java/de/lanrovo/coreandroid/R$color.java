/*
 * Identifiers of five color resources, which Android resolves to actual color values at run time
 * through the app's resources.
 */
package de.lanrovo.coreandroid;

public final class R$color {
    public static final int green = 2131099787;
    public static final int red = 2131099894;
    public static final int success_background = 2131099910;
    public static final int success_text = 2131099911;
    public static final int text_color_error = 2131099922;
}
