/*
 * Holds int identifiers for named views, which code passes to lookups such as findViewById; each
 * value has to match the compiled resource table, or the lookup finds the wrong view or none.
 */
package de.lanrovo.securitiestransfer;

public final class R$id {
  public static final int download_failed_text = 2131362179;

  public static final int footer_disclaimer = 2131362235;

  public static final int footer_fab = 2131362236;

  public static final int important_disclaimer = 2131362325;

  public static final int pdf_content = 2131362513;

  public static final int scroll_content = 2131362601;

  public static final int sec_acc_no_detail = 2131362614;

  public static final int share_button = 2131362631;

  public static final int toolbar = 2131362988;

  public static final int toolbar_progress = 2131362990;

  public static final int toolbar_shadow = 2131362991;
}
