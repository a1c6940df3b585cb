/*
 * Int ids of the strings used by the webid KYC screens, passed to Android resource lookups rather
 * than shown as text themselves. The values are constant expressions, so Java inlines them into
 * callers, and a renumbered id only takes effect in code compiled again against this class.
 */
package de.lanrovo.kyc.webid;

public final class R$string {
  /**
   * Error strings come in title and message pairs sharing a prefix: agent hung up, timeout, and
   * further down the preflight general error.
   */
  public static final int kyc_agent_hung_up_error_msg = 2131821201;

  public static final int kyc_agent_hung_up_error_title = 2131821202;

  public static final int kyc_closed_alert_msg_format = 2131821204;

  public static final int kyc_closed_alert_title = 2131821205;

  public static final int kyc_timeout_error_desc = 2131821220;

  public static final int kyc_timeout_error_title = 2131821221;

  public static final int ok_button_title = 2131821353;

  /**
   * The cancel-process strings make up one dialog: a title, a message, and labels for a positive
   * and a negative button.
   */
  public static final int onboarding_kyc_cancel_process_msg = 2131821493;

  public static final int onboarding_kyc_cancel_process_negative_button = 2131821494;

  public static final int onboarding_kyc_cancel_process_positive_button = 2131821495;

  public static final int onboarding_kyc_cancel_process_title = 2131821496;

  public static final int onboarding_kyc_preflight_alert_permission_msg = 2131821637;

  public static final int onboarding_kyc_preflight_alert_permission_negative_button = 2131821638;

  public static final int onboarding_kyc_preflight_alert_permission_positive_button = 2131821639;

  /**
   * A second positive button label, told apart by its deny suffix, sits beside the usual positive
   * and negative labels of the permission alert.
   */
  public static final int onboarding_kyc_preflight_alert_permission_positive_button_deny = 2131821640;

  public static final int onboarding_kyc_preflight_alert_permission_title = 2131821641;

  public static final int onboarding_kyc_preflight_check_subheader = 2131821647;

  /**
   * The preflight check subheader has separate entries for its text, a link label and the link
   * target.
   */
  public static final int onboarding_kyc_preflight_check_subheader_link = 2131821648;

  public static final int onboarding_kyc_preflight_check_subheader_url = 2131821649;

  public static final int onboarding_kyc_preflight_general_error_msg = 2131821651;

  public static final int onboarding_kyc_preflight_general_error_title = 2131821652;

  public static final int onboarding_kyc_preflight_webid_agb_info = 2131821654;

  public static final int onboarding_kyc_preflight_webid_agb_link = 2131821656;

  public static final int onboarding_kyc_queue_description = 2131821658;

  public static final int onboarding_kyc_queue_description_next_in_line = 2131821660;

  public static final int onboarding_kyc_waiting_title = 2131821667;
}
