/*
 * Integer handles for the string resources this module reads. They cover permission prompt texts
 * shared with address verification, a cancel label and the help center article headers. They also
 * cover the contact form's dismiss-confirmation dialog, its generic subject, top bar title and
 * sent toast, the navigation bar title, and three service identifiers and a URL. All are read
 * through the same resource lookup.
 */
package de.lanrovo.customersupport;

public final class R$string {
  public static final int address_verification_alert_permission_msg = 2131820592;

  public static final int address_verification_permission_positive_button = 2131820621;

  public static final int address_verification_permission_positive_button_deny = 2131820622;

  public static final int address_verification_permission_title = 2131820623;

  public static final int cancel_button_title = 2131820649;

  public static final int help_center_articles_header = 2131820948;

  public static final int help_center_articles_subheader = 2131820949;

  public static final int help_center_contact_dismiss_dialog_continue = 2131820950;

  public static final int help_center_contact_dismiss_dialog_delete = 2131820951;

  public static final int help_center_contact_dismiss_dialog_msg = 2131820952;

  public static final int help_center_contact_dismiss_dialog_title = 2131820953;

  public static final int help_center_contact_generic_subject = 2131820957;

  public static final int help_center_contact_top_bar_title = 2131820961;

  public static final int help_center_message_sent_toast = 2131820963;

  public static final int help_center_navbar_title = 2131820964;

  public static final int zendeskApplicationId = 2131822536;

  public static final int zendeskOAuthClientId = 2131822537;

  public static final int zendeskUrl = 2131822538;
}
