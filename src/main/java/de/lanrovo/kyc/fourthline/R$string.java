/*
 * Gives each user-facing text an int resource ID, seventy-three in all. Names share a prefix and
 * then a step segment such as camera_access, document_scan, selfie, upload or user_cancel. Values
 * rise with alphabetical name order, so every value is distinct, and as static final literals all
 * are compile-time constants copied into the classes that read them.
 */
package de.lanrovo.kyc.fourthline;

public final class R$string {
    /**
     * Camera access texts form a normal set (cta, header, subheader) and a denied set
     * (android_subheader, cta, header). Their values run from 2131821504 to 2131821510 but skip
     * 2131821508, so neighbouring constants are not always one apart.
     */
    public static final int onboarding_kyc_fourthline_camera_access_cta = 2131821504;
    public static final int onboarding_kyc_fourthline_camera_access_denied_android_subheader = 2131821505;
    public static final int onboarding_kyc_fourthline_camera_access_denied_cta = 2131821506;
    public static final int onboarding_kyc_fourthline_camera_access_denied_header = 2131821507;
    public static final int onboarding_kyc_fourthline_camera_access_header = 2131821509;
    public static final int onboarding_kyc_fourthline_camera_access_subheader = 2131821510;
    /**
     * Document scan texts vary by side (front or back), by angled or flat capture, and by
     * automatic or manual capture, mostly as header and subheader pairs. The manual front angle
     * entry at 2131821539 has a header only.
     */
    public static final int onboarding_kyc_fourthline_document_scan_angle_back_header = 2131821518;
    public static final int onboarding_kyc_fourthline_document_scan_angle_back_subheader = 2131821519;
    public static final int onboarding_kyc_fourthline_document_scan_angle_front_header = 2131821520;
    public static final int onboarding_kyc_fourthline_document_scan_angle_front_subheader = 2131821521;
    public static final int onboarding_kyc_fourthline_document_scan_back_header = 2131821526;
    public static final int onboarding_kyc_fourthline_document_scan_back_subheader = 2131821527;
    public static final int onboarding_kyc_fourthline_document_scan_error_not_steady_bodytext = 2131821528;
    public static final int onboarding_kyc_fourthline_document_scan_error_too_dark_bodytext = 2131821529;
    public static final int onboarding_kyc_fourthline_document_scan_failed_header = 2131821532;
    public static final int onboarding_kyc_fourthline_document_scan_failed_subheader = 2131821533;
    public static final int onboarding_kyc_fourthline_document_scan_front_header = 2131821534;
    public static final int onboarding_kyc_fourthline_document_scan_front_subheader = 2131821535;
    public static final int onboarding_kyc_fourthline_document_scan_manual_back_header = 2131821537;
    public static final int onboarding_kyc_fourthline_document_scan_manual_back_subheader = 2131821538;
    public static final int onboarding_kyc_fourthline_document_scan_manual_front_angle_header = 2131821539;
    public static final int onboarding_kyc_fourthline_document_scan_manual_front_header = 2131821540;
    public static final int onboarding_kyc_fourthline_document_scan_manual_front_subheader = 2131821541;
    public static final int onboarding_kyc_fourthline_document_scan_success_header = 2131821553;
    public static final int onboarding_kyc_fourthline_document_scan_success_subheader = 2131821554;
    /**
     * Four selection labels, one for each document type offered, at 2131821555, 2131821557,
     * 2131821559 and 2131821560.
     */
    public static final int onboarding_kyc_fourthline_document_selection_drivers_license = 2131821555;
    public static final int onboarding_kyc_fourthline_document_selection_id_card = 2131821557;
    public static final int onboarding_kyc_fourthline_document_selection_passport = 2131821559;
    public static final int onboarding_kyc_fourthline_document_selection_residence_permit_card = 2131821560;
    public static final int onboarding_kyc_fourthline_error_rekyc_cta = 2131821562;
    /**
     * The location access texts mirror the camera access set entry for entry, with gps in place of
     * camera. This set also skips one value, 2131821567, between denied_header and header.
     */
    public static final int onboarding_kyc_fourthline_gps_access_cta = 2131821563;
    public static final int onboarding_kyc_fourthline_gps_access_denied_android_subheader = 2131821564;
    public static final int onboarding_kyc_fourthline_gps_access_denied_cta = 2131821565;
    public static final int onboarding_kyc_fourthline_gps_access_denied_header = 2131821566;
    public static final int onboarding_kyc_fourthline_gps_access_header = 2131821568;
    public static final int onboarding_kyc_fourthline_gps_access_subheader = 2131821569;
    /**
     * Passport scan texts cover only the front side, in angled, flat and manual variants. The two
     * manual entries have headers but no subheaders.
     */
    public static final int onboarding_kyc_fourthline_passport_scan_front_angle_header = 2131821574;
    public static final int onboarding_kyc_fourthline_passport_scan_front_angle_subheader = 2131821575;
    public static final int onboarding_kyc_fourthline_passport_scan_front_header = 2131821576;
    public static final int onboarding_kyc_fourthline_passport_scan_front_subheader = 2131821577;
    public static final int onboarding_kyc_fourthline_passport_scan_manual_front_angled_header = 2131821578;
    public static final int onboarding_kyc_fourthline_passport_scan_manual_front_header = 2131821580;
    public static final int onboarding_kyc_fourthline_personal_data_error_header = 2131821582;
    public static final int onboarding_kyc_fourthline_personal_data_error_subheader = 2131821583;
    /**
     * agb_info and agb_link are separate, consecutive strings at 2131821584 and 2131821585.
     */
    public static final int onboarding_kyc_fourthline_preflight_agb_info = 2131821584;
    public static final int onboarding_kyc_fourthline_preflight_agb_link = 2131821585;
    /**
     * The selfie error bodytexts give one line per detected problem, from eyes_closed to
     * not_steady. selfie_error_header, at 2131821605, sorts between too_far and multiple_faces, so
     * this run mixes body and header IDs.
     */
    public static final int onboarding_kyc_fourthline_selfie_error_eyes_closed_bodytext = 2131821600;
    public static final int onboarding_kyc_fourthline_selfie_error_face_bad_angle_bodytext = 2131821601;
    public static final int onboarding_kyc_fourthline_selfie_error_face_in_frame_bodytext = 2131821602;
    public static final int onboarding_kyc_fourthline_selfie_error_face_too_close_bodytext = 2131821603;
    public static final int onboarding_kyc_fourthline_selfie_error_face_too_far_bodytext = 2131821604;
    public static final int onboarding_kyc_fourthline_selfie_error_header = 2131821605;
    public static final int onboarding_kyc_fourthline_selfie_error_multiple_faces_bodytext = 2131821606;
    public static final int onboarding_kyc_fourthline_selfie_error_no_face_detected_bodytext = 2131821607;
    public static final int onboarding_kyc_fourthline_selfie_error_not_steady_bodytext = 2131821608;
    public static final int onboarding_kyc_fourthline_selfie_error_retry_header = 2131821610;
    public static final int onboarding_kyc_fourthline_selfie_error_retry_subheader = 2131821611;
    public static final int onboarding_kyc_fourthline_selfie_error_subheader = 2131821612;
    public static final int onboarding_kyc_fourthline_selfie_look_left_header = 2131821613;
    public static final int onboarding_kyc_fourthline_selfie_look_right_header = 2131821614;
    public static final int onboarding_kyc_fourthline_selfie_progress_header = 2131821615;
    /**
     * The upload texts cover an error pair, a geolocation line, the main header and subheader, a
     * waiting error and a zipping status. Their values run from 2131821620 to 2131821632 with
     * gaps.
     */
    public static final int onboarding_kyc_fourthline_upload_error_header = 2131821620;
    public static final int onboarding_kyc_fourthline_upload_error_subheader = 2131821621;
    public static final int onboarding_kyc_fourthline_upload_geolocation = 2131821622;
    public static final int onboarding_kyc_fourthline_upload_header = 2131821623;
    public static final int onboarding_kyc_fourthline_upload_subheader = 2131821626;
    public static final int onboarding_kyc_fourthline_upload_waiting_error = 2131821629;
    public static final int onboarding_kyc_fourthline_upload_zipping = 2131821632;
    /**
     * The cancel texts are a header, a subheader and two action labels, one to confirm and one to
     * continue.
     */
    public static final int onboarding_kyc_fourthline_user_cancel_confirm_cta = 2131821633;
    public static final int onboarding_kyc_fourthline_user_cancel_continue_cta = 2131821634;
    public static final int onboarding_kyc_fourthline_user_cancel_header = 2131821635;
    public static final int onboarding_kyc_fourthline_user_cancel_subheader = 2131821636;
    /**
     * This is the only name without the fourthline segment, so it sorts last and takes the highest
     * value, 2131821662.
     */
    public static final int onboarding_kyc_selfie_success_header = 2131821662;
}
