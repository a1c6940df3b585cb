/*
 * Integer keys for the app's text resources, grouped by name prefix into prompts, button labels,
 * relative date phrases, error dialog texts and order errors. Callers hand a key to
 * Context.getString or to an Android API that takes a string resource ID, and the resource system
 * returns the text for the current configuration, such as the device language. A key with no
 * matching resource in the running app makes getString throw Resources.NotFoundException, so these
 * values must stay paired with the resources they name.
 */
package de.lanrovo.coreandroid;

public final class R$string {
    /**
     * Two pairs share this prefix: a title and description for an error dialog, and a title and
     * cancel label for the prompt itself.
     */
    public static final int biometric_authentication_error_dialog_desc = 2131820630;
    public static final int biometric_authentication_error_dialog_title = 2131820631;
    public static final int biometrics_prompt_cancel_btn = 2131820642;
    public static final int biometrics_prompt_title = 2131820643;
    /**
     * Three blocker entries: a message, a title and one positive button label, with no negative
     * label among them.
     */
    public static final int blocker_msg = 2131820644;
    public static final int blocker_positive_button = 2131820645;
    public static final int blocker_title = 2131820646;
    /**
     * Generic cancel label, a separate key from biometrics_prompt_cancel_btn, so the two texts can
     * differ.
     */
    public static final int cancel_button_title = 2131820649;
    public static final int citizenship_not_supported_error_msg = 2131820685;
    public static final int citizenship_not_supported_error_title = 2131820686;
    /**
     * Relative date entries: past and future container texts, one text for now, and for each unit
     * from second to year a singular, a plural and a plural_due key. Units and their IDs run in
     * alphabetical order, so numeric order says nothing about unit size: date_frmt_day is
     * 2131820730 while date_frmt_second is 2131820743, though a second is the shorter span.
     */
    public static final int date_frmt_container_future = 2131820728;
    public static final int date_frmt_container_past = 2131820729;
    /**
     * The three keys for each unit are consecutive in the order singular, plural, plural_due, and
     * the same pattern repeats for every other unit.
     */
    public static final int date_frmt_day = 2131820730;
    public static final int date_frmt_day_plural = 2131820731;
    public static final int date_frmt_day_plural_due = 2131820732;
    public static final int date_frmt_hour = 2131820733;
    public static final int date_frmt_hour_plural = 2131820734;
    public static final int date_frmt_hour_plural_due = 2131820735;
    public static final int date_frmt_minute = 2131820736;
    public static final int date_frmt_minute_plural = 2131820737;
    public static final int date_frmt_minute_plural_due = 2131820738;
    public static final int date_frmt_month = 2131820739;
    public static final int date_frmt_month_plural = 2131820740;
    public static final int date_frmt_month_plural_due = 2131820741;
    public static final int date_frmt_now = 2131820742;
    public static final int date_frmt_second = 2131820743;
    public static final int date_frmt_second_plural = 2131820744;
    public static final int date_frmt_second_plural_due = 2131820745;
    public static final int date_frmt_week = 2131820746;
    public static final int date_frmt_week_plural = 2131820747;
    public static final int date_frmt_week_plural_due = 2131820748;
    public static final int date_frmt_year = 2131820749;
    public static final int date_frmt_year_plural = 2131820750;
    public static final int date_frmt_year_plural_due = 2131820751;
    /**
     * Error entries mostly come as a title and a message, some with an extra action, contact or
     * unlock label. Keys are not reliably one apart: error_admin_locked_msg is 2131820804 and its
     * title 2131820805, but error_generic_msg is 2131820827 and error_generic_title is 2131820829,
     * so a title cannot be derived from a message ID by arithmetic.
     */
    public static final int error_admin_locked_contact = 2131820802;
    public static final int error_admin_locked_msg = 2131820804;
    public static final int error_admin_locked_title = 2131820805;
    public static final int error_authentication_error_action = 2131820806;
    public static final int error_authentication_error_msg = 2131820807;
    public static final int error_authentication_error_title = 2131820808;
    /**
     * A lone key with no title partner, unlike the pairs around it.
     */
    public static final int error_connection_timeout = 2131820811;
    public static final int error_data_unchanged_msg = 2131820812;
    public static final int error_data_unchanged_title = 2131820813;
    public static final int error_email_invalid_msg = 2131820816;
    public static final int error_email_invalid_title = 2131820817;
    public static final int error_email_token_invalid_msg = 2131820820;
    public static final int error_email_token_invalid_title = 2131820821;
    public static final int error_entity_not_synced_msg = 2131820822;
    public static final int error_entity_not_synced_title = 2131820823;
    public static final int error_entry_not_possible_contact_action = 2131820824;
    public static final int error_entry_not_possible_msg = 2131820825;
    public static final int error_entry_not_possible_title = 2131820826;
    public static final int error_generic_msg = 2131820827;
    public static final int error_generic_title = 2131820829;
    public static final int error_invalid_tax_id_msg = 2131820833;
    public static final int error_invalid_tax_id_title = 2131820834;
    public static final int error_no_app_to_open = 2131820835;
    /**
     * error_no_connection and error_no_connection_toast have distinct IDs, so changing one text
     * leaves the other as it is.
     */
    public static final int error_no_connection = 2131820836;
    public static final int error_no_connection_toast = 2131820837;
    public static final int error_payout_blocked_contact_cta = 2131820843;
    public static final int error_payout_blocked_msg = 2131820844;
    public static final int error_payout_blocked_title = 2131820845;
    public static final int error_process_canceled_logout_action = 2131820847;
    public static final int error_process_canceled_msg = 2131820848;
    public static final int error_process_canceled_title = 2131820849;
    public static final int error_puk_locked_msg = 2131820851;
    public static final int error_puk_locked_title = 2131820852;
    public static final int error_puk_locked_unlock = 2131820853;
    public static final int error_registration_impossible_msg = 2131820854;
    public static final int error_registration_impossible_title = 2131820855;
    public static final int error_registration_token_invalid_msg = 2131820856;
    public static final int error_registration_token_invalid_title = 2131820857;
    public static final int error_server_error = 2131820858;
    public static final int error_share_registration_change_too_frequent_msg = 2131820861;
    public static final int error_share_registration_change_too_frequent_title = 2131820862;
    public static final int error_signature_timestamp_wrong_msg = 2131820865;
    public static final int error_signature_timestamp_wrong_title = 2131820866;
    /**
     * This message key ends in format instead of msg; getString(int, Object...) fills arguments
     * into such text, and how many it needs is set by the resource text, not by this key.
     */
    public static final int error_too_many_requests_format = 2131820869;
    public static final int error_too_many_requests_title = 2131820870;
    public static final int error_validation_code_gone_msg = 2131820877;
    public static final int error_validation_code_gone_title = 2131820878;
    public static final int error_validation_code_invalidated_msg = 2131820879;
    public static final int error_validation_code_invalidated_title = 2131820880;
    /**
     * A second generic title and message pair, distinct from error_generic_title and
     * error_generic_msg, so callers choose which pair to show.
     */
    public static final int generic_network_error_msg = 2131820936;
    public static final int generic_network_error_title = 2131820937;
    public static final int help_center_contact_file_size_exceeded_msg = 2131820955;
    public static final int help_center_contact_file_size_exceeded_title = 2131820956;
    /**
     * Entries with the kyc prefix: a contact label, a failed alert pair and an unavailable pair
     * with its own support action label.
     */
    public static final int kyc_contact_customer = 2131821206;
    public static final int kyc_failed_alert_msg = 2131821209;
    public static final int kyc_failed_alert_title = 2131821210;
    public static final int kyc_unavailable_error_msg = 2131821222;
    public static final int kyc_unavailable_error_support_action = 2131821223;
    public static final int kyc_unavailable_error_title = 2131821224;
    public static final int ok_button_title = 2131821353;
    public static final int onboarding_address_confirmation_dialog_msg = 2131821373;
    public static final int onboarding_address_confirmation_dialog_title = 2131821374;
    public static final int onboarding_citizenship_fatca_alert_msg = 2131821439;
    public static final int onboarding_citizenship_fatca_alert_title = 2131821440;
    public static final int onboarding_email_alert_button = 2131821459;
    /**
     * Four keys cover missing cash: info text, info_url, a msg_format message and a title; the
     * message is read with getString arguments where its text has placeholders.
     */
    public static final int order_error_cash_missing_info = 2131821792;
    /**
     * Keys ending in url name text resources like any other key; turning that text into a link is
     * up to the caller.
     */
    public static final int order_error_cash_missing_info_url = 2131821793;
    public static final int order_error_cash_missing_msg_format = 2131821794;
    public static final int order_error_cash_missing_title = 2131821795;
    public static final int order_error_invalid_security_derivative_info = 2131821798;
    public static final int order_error_invalid_security_derivative_info_url = 2131821799;
    public static final int order_error_invalid_security_derivative_msg = 2131821800;
    public static final int order_error_invalid_security_derivative_title = 2131821801;
    public static final int order_error_max_quantity_exceeded_msg = 2131821802;
    public static final int order_error_max_quantity_exceeded_title = 2131821803;
    public static final int order_error_no_route_market_msg = 2131821804;
    public static final int order_error_no_route_market_title = 2131821805;
    public static final int order_error_not_tradable_msg = 2131821807;
    public static final int order_error_not_tradable_title = 2131821808;
    public static final int order_error_order_already_deleted_contact = 2131821809;
    public static final int order_error_order_already_deleted_msg = 2131821810;
    public static final int order_error_order_already_deleted_title = 2131821811;
    public static final int order_error_portfolio_inactive_msg = 2131821812;
    public static final int order_error_portfolio_inactive_title = 2131821813;
    /**
     * The savingsplan group names its link key with a plain url suffix, without the info_ part the
     * derivative and suspended groups use, so code forming key names by one fixed pattern would
     * miss it.
     */
    public static final int order_error_savingsplan_shares_missing_info = 2131821814;
    public static final int order_error_savingsplan_shares_missing_msg = 2131821815;
    public static final int order_error_savingsplan_shares_missing_title = 2131821816;
    public static final int order_error_savingsplan_shares_missing_url = 2131821817;
    public static final int order_error_security_suspended_info = 2131821818;
    public static final int order_error_security_suspended_info_url = 2131821819;
    public static final int order_error_security_suspended_msg = 2131821820;
    public static final int order_error_security_suspended_title = 2131821821;
    public static final int order_error_shares_missing_msg = 2131821822;
    public static final int order_error_shares_missing_title = 2131821823;
    /**
     * These entries lack the order_error prefix although they form the same title and message
     * pair.
     */
    public static final int short_position_not_allowed_msg = 2131822288;
    public static final int short_position_not_allowed_title = 2131822289;
    public static final int trade_submit_error_unknown_msg = 2131822430;
    /**
     * Four update_info entries: a title, a message and two button labels, positive and negative.
     */
    public static final int update_info_msg = 2131822482;
    public static final int update_info_negative_button = 2131822483;
    public static final int update_info_positive_button = 2131822484;
    public static final int update_info_title = 2131822485;
}
