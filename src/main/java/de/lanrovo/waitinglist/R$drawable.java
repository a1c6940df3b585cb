/*
 * Int drawable IDs for the cross, info and warning dialog icons.
 */
package de.lanrovo.waitinglist;

public final class R$drawable {
  public static final int ic_dialog_cross = 2131231031;

  public static final int ic_dialog_info = 2131231033;

  public static final int ic_dialog_warning = 2131231036;
}
