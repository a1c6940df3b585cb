/*
 * One int style resource ID, for the tag label text style.
 */
package de.lanrovo.ui;

public final class R$style {
  public static final int Widget_TR_TextView_Label_Tag = 2131886905;
}
