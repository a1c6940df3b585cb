/*
 * Maps each view name to a fixed int ID, so lookups can refer to views by constant. Every field is
 * a static final int set to a literal, which makes it a Java compile-time constant. That lets it
 * serve as a switch case label, and its value is copied into each reading class, so a changed
 * value reaches only recompiled callers. Values rise in the same order as the alphabetical field
 * names, so no two fields share an ID.
 */
package de.lanrovo.kyc.fourthline;

public final class R$id {
    public static final int app_bar = 2131361880;
    public static final int button = 2131361943;
    public static final int checkImage = 2131362012;
    public static final int checkboxAgb = 2131362015;
    public static final int countryButton = 2131362057;
    public static final int description = 2131362113;
    /**
     * The twenty-one document_ entries take consecutive values from 2131362158 to 2131362178, one
     * apart in name order.
     */
    public static final int document_close_button = 2131362158;
    public static final int document_continue_button = 2131362159;
    public static final int document_cut_out_view = 2131362160;
    public static final int document_list = 2131362161;
    public static final int document_manual_snapshot_button = 2131362162;
    public static final int document_mask = 2131362163;
    public static final int document_preview = 2131362164;
    public static final int document_progress = 2131362165;
    public static final int document_retake_button = 2131362166;
    public static final int document_retry_button = 2131362167;
    public static final int document_subtitle = 2131362168;
    public static final int document_title = 2131362169;
    public static final int document_upload_barrier = 2131362170;
    public static final int document_upload_contact_cs_button = 2131362171;
    public static final int document_upload_icon = 2131362172;
    public static final int document_upload_progress = 2131362173;
    public static final int document_upload_progress_status = 2131362174;
    public static final int document_upload_retry_button = 2131362175;
    public static final int document_upload_subtitle = 2131362176;
    public static final int document_upload_title = 2131362177;
    public static final int document_warning = 2131362178;
    public static final int fabSubmit = 2131362216;
    public static final int frameFragment = 2131362241;
    public static final int guideline_end = 2131362264;
    public static final int guideline_start = 2131362269;
    public static final int icon = 2131362283;
    public static final int iconArrowDown = 2131362285;
    public static final int iconCountry = 2131362291;
    public static final int iconKycProvider = 2131362298;
    public static final int inputDocumentNumber = 2131362340;
    /**
     * Issue and expiry dates each get three IDs, for day, month and year, one apart in that order;
     * for example, expiry is 2131362342, 2131362343 and 2131362344.
     */
    public static final int inputExpiryDateDay = 2131362342;
    public static final int inputExpiryDateMonth = 2131362343;
    public static final int inputExpiryDateYear = 2131362344;
    public static final int inputIssueDateDay = 2131362346;
    public static final int inputIssueDateMonth = 2131362347;
    public static final int inputIssueDateYear = 2131362348;
    /**
     * The four kycItem entries sort First, Fourth, Second, Third by name and take 2131362382 to
     * 2131362385 in that order, so their numbers do not follow first-to-fourth.
     */
    public static final int kycItemFirst = 2131362382;
    public static final int kycItemFourth = 2131362383;
    public static final int kycItemSecond = 2131362384;
    public static final int kycItemThird = 2131362385;
    public static final int layout_toolbar = 2131362391;
    public static final int scrollView = 2131362599;
    /**
     * The eight selfie_ entries run from 2131362620 to 2131362627 without gaps.
     */
    public static final int selfie_close_button = 2131362620;
    public static final int selfie_cut_out_view = 2131362621;
    public static final int selfie_mask = 2131362622;
    public static final int selfie_progress = 2131362623;
    public static final int selfie_retry_button = 2131362624;
    public static final int selfie_subtitle = 2131362625;
    public static final int selfie_title = 2131362626;
    public static final int selfie_warning = 2131362627;
    public static final int submitButton = 2131362677;
    public static final int textAgbLabel = 2131362740;
    public static final int textCountry = 2131362791;
    public static final int textError = 2131362811;
    /**
     * The three field-specific error IDs fall between textError and textErrorMessage, so the five
     * together run from 2131362811 to 2131362815.
     */
    public static final int textErrorDocumentNumber = 2131362812;
    public static final int textErrorExpiryDate = 2131362813;
    public static final int textErrorIssueDate = 2131362814;
    public static final int textErrorMessage = 2131362815;
    public static final int textHeader = 2131362835;
    public static final int textInfo = 2131362846;
    public static final int textNotificationHint = 2131362873;
    public static final int title = 2131362976;
    public static final int titleDocumentNumber = 2131362979;
    public static final int titleExpiryDate = 2131362980;
    public static final int titleIssueDate = 2131362981;
    public static final int wrapperAgb = 2131363039;
}
