/*
 * Integer handles for the two dialog icons this module refers to by name.
 */
package de.lanrovo.customersupport;

public final class R$drawable {
  public static final int ic_dialog_info = 2131231033;

  public static final int ic_dialog_warning = 2131231036;
}
