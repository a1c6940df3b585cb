/*
 * One int resource ID, for the toolbar shadow height dimension.
 */
package de.lanrovo.ui;

public final class R$dimen {
  public static final int toolbar_shadow_height = 2131165591;
}
