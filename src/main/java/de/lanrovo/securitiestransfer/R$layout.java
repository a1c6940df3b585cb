/*
 * Holds int identifiers of three layouts, passed to calls such as setContentView.
 */
package de.lanrovo.securitiestransfer;

public final class R$layout {
  public static final int activity_pdf = 2131558443;

  public static final int activity_securities_transfer = 2131558447;

  public static final int activity_transfer_information = 2131558451;
}
