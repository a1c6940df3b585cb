/*
 * Int layout resource IDs used to inflate the data row, information item and app bar layouts.
 */
package de.lanrovo.ui;

public final class R$layout {
  public static final int item_data_title_detail = 2131558581;

  public static final int item_information = 2131558594;

  public static final int item_tr_appbar = 2131558678;

  public static final int item_tr_progress_appbar = 2131558679;
}
