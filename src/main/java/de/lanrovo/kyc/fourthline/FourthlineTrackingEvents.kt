/*
 * Catalogue of analytics events for the identity-verification flow, grouped by screen into nested
 * objects. Events without context are shared vals. Events that carry context are built per call by
 * functions that attach a params map. All document scanner events go through one private builder,
 * so they report the same two parameters.
 */
package de.lanrovo.kyc.fourthline

import de.lanrovo.coreandroid.tracking.TrackingEvent

object FourthlineTrackingEvents {

    object Intro {
        val tnc = TrackingEvent("fthln_start_tnc_tap")
        val checkBox = TrackingEvent("fthln_start_checkbox_tap")
        val start = TrackingEvent("fthln_start_tap")
    }

    object DocumentSelection {
        val screenShown = TrackingEvent("fthln_doc_select_screen_shown")
        /**
         * The chosen type is reported under the docType key, so selectedType("passport") yields
         * params docType=passport.
         */
        fun selectedType(type: String) = TrackingEvent(
            firebaseId = "fthln_doc_select_type",
            params = mapOf("docType" to type)
        )
    }

    /**
     * Unlike the other groups, this one holds a private event, which is reachable only from inside
     * this object.
     */
    object Polling {
        val screenShown = TrackingEvent("fthln_polling_screen_shown")
        private val screenError = TrackingEvent("fthln_polling_screen_error_shown")
        val reKycCta = TrackingEvent("fthln_rekyc_cta_tap")
        val helpCenter = TrackingEvent("fthln_polling_help_center_tap")
    }

    object DocumentScanner {

        /**
         * The five scanner functions differ only in their event ID. Side and angle come from the
         * caller, so one action is reported separately for each side and angle flag combination.
         */
        fun continueTapped(side: Side, angle: Boolean) =
            commonDocumentScannerEvent(
                type = "fthln_doc_scan_cta_continue_tap",
                side = side,
                angle = angle
            )

        fun retakeTapped(side: Side, angle: Boolean) =
            commonDocumentScannerEvent(
                type = "fthln_doc_scan_cta_retake_tap",
                side = side,
                angle = angle
            )

        fun shutterTapped(side: Side, angle: Boolean) =
            commonDocumentScannerEvent(
                type = "fthln_doc_scan_shutter_tap",
                side = side,
                angle = angle
            )

        fun cancelTapped(side: Side, angle: Boolean) =
            commonDocumentScannerEvent(
                type = "fthln_doc_scan_cancel_tap",
                side = side,
                angle = angle
            )

        fun stepShown(side: Side, angle: Boolean) =
            commonDocumentScannerEvent(
                type = "fthln_doc_scan_shown",
                side = side,
                angle = angle
            )

        /**
         * Builds the shared shape: side is sent as its string value and angle as a Boolean. For
         * example, shutterTapped(Side.BACK, true) gives params side="back", angle=true.
         */
        private fun commonDocumentScannerEvent(type: String, side: Side, angle: Boolean) =
            TrackingEvent(
                firebaseId = type,
                params = mapOf(
                    "side" to side.value,
                    "angle" to angle
                )
            )

        /**
         * The value string, not the constant name, is what gets reported. Renaming a constant
         * leaves the tracked data unchanged, while editing a value changes it.
         */
        enum class Side(val value: String) {
            FRONT("front"),
            BACK("back")
        }

    }

    object IssuingCountry {
        val countryPickerOpen = TrackingEvent("fthln_doc_country_picker_tap")
        val countryPickerCancel = TrackingEvent("fthln_doc_country_cancel_tap")
        val countryError = TrackingEvent("fthln_doc_country_pick_error_shown")
        val cta = TrackingEvent("fthln_doc_country_pick_advance_tap")
        val helpCenterTapped = TrackingEvent("fthln_doc_country_pick_help_tap")
    }

    object DocumentUpload {
        val screenShown = TrackingEvent("fthln_upload_screen_shown")
        val uploadErrorShown = TrackingEvent("fthln_upload_error_shown")
        val retryTapped = TrackingEvent("fthln_upload_error_cta_tap")
        val helpCenterTapped = TrackingEvent("fthln_upload_error_help_center_tap")
        val contactCSTapped = TrackingEvent("fthln_upload_error_help_cta_tap")
    }

    object Selfie {
        val scanFailedRetry = TrackingEvent("fthln_selfie_scan_failed_retry_tap")
        val scanFailed = TrackingEvent("fthln_selfie_scan_failed_shown")
        val scanSuccess = TrackingEvent("fthln_selfie_scan_success_shown")
        val scanLookLeft = TrackingEvent("fthln_selfie_scan_look_left_shown")
        val scanLookRight = TrackingEvent("fthln_selfie_scan_look_right_shown")
        val userCancel = TrackingEvent("fthln_selfie_user_cancel_tap")
        val userCancelEnd = TrackingEvent("fthln_selfie_user_cancel_end_tap")
        val userCancelContinue = TrackingEvent("fthln_selfie_user_cancel_continue_tap")
    }

    object DocumentValidation {
        val helpCenterTapped = TrackingEvent("fthln_doc_confirm_support_opened")
        val cta = TrackingEvent("fthln_doc_confirm_cta_tap")
        /**
         * Reports the field's id under field_name, so Field.ISSUE_DATE gives
         * field_name="issue_date".
         */
        fun fieldTapped(field: Field) = TrackingEvent(
            firebaseId = "fthln_doc_confirm_field_tap",
            params = mapOf("field_name" to field.id)
        )

        /**
         * Each id is the string sent in the event, so changing one changes what is reported for
         * that field.
         */
        enum class Field(val id: String) {
            DOCUMENT_NUMBER("document_number"),
            ISSUE_DATE("issue_date"),
            EXPIRY_DATE("expiry_date")
        }
    }
}
