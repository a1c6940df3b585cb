/*
 * Int string resource IDs for the waiting list feature: input and email validation hints, button
 * and dialog titles, info messages, terms of service texts and link, invite message and subject,
 * position description, social login error texts, privacy alert texts, and social profile links
 * and identifiers.
 */
package de.lanrovo.waitinglist;

public final class R$string {
  public static final int generic_input_hint = 2131820934;

  public static final int googleServerClientId = 2131820941;

  public static final int ok_button_title = 2131821353;

  public static final int onboarding_email_invalid_hint = 2131821464;

  public static final int onboarding_email_mistyped_hint = 2131821465;

  /**
   * Website and terms URLs are reached through resource IDs here like any other text.
   */
  public static final int trade_republic_website_url = 2131822425;

  public static final int waitinglist_email_block_resend_info_msg = 2131822492;

  public static final int waitinglist_email_block_subtitle_format = 2131822493;

  public static final int waitinglist_email_subheader_format = 2131822497;

  public static final int waitinglist_email_tos_argument = 2131822498;

  public static final int waitinglist_email_tos_format = 2131822499;

  public static final int waitinglist_email_tos_url = 2131822500;

  public static final int waitinglist_email_verify_info_msg = 2131822501;

  public static final int waitinglist_email_verify_info_title = 2131822502;

  public static final int waitinglist_facebook_profile_id = 2131822504;

  public static final int waitinglist_facebook_url = 2131822505;

  public static final int waitinglist_instagram_url = 2131822507;

  public static final int waitinglist_instagram_user = 2131822508;

  public static final int waitinglist_invite_msg_format = 2131822510;

  public static final int waitinglist_invite_subject = 2131822511;

  public static final int waitinglist_position_description = 2131822514;

  public static final int waitinglist_social_login_error_msg = 2131822518;

  public static final int waitinglist_social_login_error_title = 2131822519;

  /**
   * The five privacy alert entries share one prefix: abort, message, proceed, title and tos.
   */
  public static final int waitinglist_social_login_google_privacy_alert_abort = 2131822521;

  public static final int waitinglist_social_login_google_privacy_alert_msg = 2131822522;

  public static final int waitinglist_social_login_google_privacy_alert_proceed = 2131822523;

  public static final int waitinglist_social_login_google_privacy_alert_title = 2131822524;

  public static final int waitinglist_social_login_google_privacy_alert_tos = 2131822525;

  public static final int waitinglist_twitter_app_scheme = 2131822529;

  public static final int waitinglist_twitter_url = 2131822530;

  public static final int waitinglist_twitter_user_id = 2131822532;
}
