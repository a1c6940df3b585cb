/*
 * Int resource ids of two dialog icons, an info and a warning drawable.
 */
package de.lanrovo.kyc.webid;

public final class R$drawable {
  public static final int ic_dialog_info = 2131231033;

  public static final int ic_dialog_warning = 2131231036;
}
