/*
 * Integer view ids the customer support screens use to look up widgets in their layouts. They
 * cover the article rows, the attachment list with its add and remove controls, the contact form
 * inputs, the send button and the camera, files and gallery buttons. Code should use the field
 * names, never the literal values.
 */
package de.lanrovo.customersupport;

public final class R$id {
  public static final int article_answer = 2131361885;

  public static final int article_title = 2131361886;

  public static final int attachment_add = 2131361889;

  public static final int attachment_file = 2131361890;

  public static final int attachment_file_name = 2131361893;

  public static final int attachment_image = 2131361894;

  public static final int attachment_list = 2131361895;

  public static final int attachment_remove = 2131361896;

  public static final int buttonCancel = 2131361947;

  public static final int contact_button = 2131362046;

  public static final int contact_divider = 2131362047;

  public static final int email_input = 2131362195;

  public static final int frameFragment = 2131362241;

  public static final int layout_toolbar = 2131362391;

  public static final int message_text_input = 2131362433;

  public static final int name_input = 2131362467;

  public static final int send_btn = 2131362628;

  public static final int textButtonCamera = 2131362758;

  public static final int textButtonFiles = 2131362763;

  public static final int textButtonGallery = 2131362764;
}
