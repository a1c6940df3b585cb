/*
 * Int resource IDs for this package's named colors, for Android APIs that take a color resource.
 */
package de.lanrovo.ui;

public final class R$color {
  public static final int blue = 2131099693;

  public static final int green = 2131099787;

  public static final int grey = 2131099788;

  public static final int red = 2131099894;

  public static final int white = 2131099936;
}
