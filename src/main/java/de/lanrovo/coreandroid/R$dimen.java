/*
 * A single dimension resource identifier, which Android resources convert to a size for the
 * display.
 */
package de.lanrovo.coreandroid;

public final class R$dimen {
    public static final int spacing_S = 2131165558;
}
