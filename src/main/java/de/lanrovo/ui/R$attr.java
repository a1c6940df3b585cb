/*
 * Holds int constants naming theme attributes, passed to Android lookups that resolve attributes
 * by ID.
 */
package de.lanrovo.ui;

public final class R$attr {
  public static final int colorOnPrimary = 2130968766;

  public static final int colorPrimary = 2130968770;

  public static final int informativeTagViewStyle = 2130969012;

  public static final int shadowColor = 2130969308;
}
