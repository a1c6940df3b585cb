/*
 * Holds int identifiers of six string resources; code resolves them through Resources or Context
 * calls such as getString, so the text itself, per locale, lives outside this class.
 */
package de.lanrovo.securitiestransfer;

public final class R$string {
  public static final int error_generic_msg = 2131820827;

  public static final int sec_transfer_overview_footer_disclaimer_argument = 2131822129;

  public static final int sec_transfer_overview_footer_disclaimer_format = 2131822130;

  public static final int sec_transfer_overview_important_disclaimer_argument = 2131822132;

  public static final int sec_transfer_overview_important_disclaimer_format = 2131822133;

  public static final int sec_transfer_pdf_nav_title = 2131822142;
}
