/*
 * Int view IDs used to find the toolbar, toolbar shadow, progress bar, icon, title, description
 * and detail views by ID.
 */
package de.lanrovo.ui;

public final class R$id {
  public static final int description = 2131362113;

  public static final int detail = 2131362119;

  public static final int icon = 2131362283;

  public static final int progress_bar = 2131362539;

  public static final int title = 2131362976;

  public static final int toolbar = 2131362988;

  public static final int toolbar_shadow = 2131362991;
}
