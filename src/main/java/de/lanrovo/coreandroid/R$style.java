/*
 * Identifier of one style resource, for APIs that take a theme or style ID.
 */
package de.lanrovo.coreandroid;

public final class R$style {
    public static final int ThemeOverlay_TR_Dialog = 2131886660;
}
