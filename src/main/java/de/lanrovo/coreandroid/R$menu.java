/*
 * Identifier of the single menu resource, for inflating into a menu.
 */
package de.lanrovo.coreandroid;

public final class R$menu {
    public static final int menu_support = 2131623936;
}
