/*
 * Integer handles for the layouts this module inflates: two activity shells, the attachment bottom
 * sheet, the contact form, the two list fragments, the rows for articles, attachments, the
 * add-attachment tile, contact, header and list items, and a cancel menu item.
 */
package de.lanrovo.customersupport;

public final class R$layout {
  public static final int activity_customer_support = 2131558430;

  public static final int activity_generic_fragment = 2131558436;

  public static final int bottom_sheet_attachment_upload = 2131558456;

  public static final int fragment_contact_form = 2131558504;

  public static final int fragment_customer_support_articles = 2131558507;

  public static final int fragment_customer_support_list = 2131558508;

  public static final int item_customer_support_article_item = 2131558575;

  public static final int item_customer_support_attachment_item = 2131558576;

  public static final int item_customer_support_attachment_plus_item = 2131558577;

  public static final int item_customer_support_contact_item = 2131558578;

  public static final int item_customer_support_header_item = 2131558579;

  public static final int item_customer_support_list_item = 2131558580;

  public static final int menu_item_cancel = 2131558682;
}
