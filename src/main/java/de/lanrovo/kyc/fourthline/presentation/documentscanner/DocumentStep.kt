/*
 * Models the screens of the document scan flow as a closed set of steps, each carrying the title
 * and subtitle text to show. Singleton steps cover front and back sides, passport variants, angled
 * shots and manual capture. Success is the only data class and the only step that holds the
 * captured image. Callers branch on isManual and isSuccess rather than listing subtypes.
 */
package de.lanrovo.kyc.fourthline.presentation.documentscanner

import android.graphics.Bitmap
import de.lanrovo.coreandroid.extensions.exhaustive
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.kyc.fourthline.R

/**
 * subtitle and image default to null; every step overrides subtitle, and only Success supplies an
 * image, so image stays null for every other step.
 */
sealed class DocumentStep(
    open val subtitle: Text? = null,
    open val image: Bitmap? = null
) {
    abstract val title: Text

    object Front : DocumentStep() {
        override val title = Text.string(R.string.onboarding_kyc_fourthline_document_scan_front_header)
        override val subtitle = Text.string(R.string.onboarding_kyc_fourthline_document_scan_front_subheader)
    }

    object FrontPassport : DocumentStep() {
        override val title = Text.string(R.string.onboarding_kyc_fourthline_passport_scan_front_header)
        override val subtitle = Text.string(R.string.onboarding_kyc_fourthline_passport_scan_front_subheader)
    }

    object FrontAngled : DocumentStep() {
        override val title = Text.string(R.string.onboarding_kyc_fourthline_document_scan_angle_front_header)
        override val subtitle = Text.string(R.string.onboarding_kyc_fourthline_document_scan_angle_front_subheader)
    }

    object FrontPassportAngled : DocumentStep() {
        override val title = Text.string(R.string.onboarding_kyc_fourthline_passport_scan_front_angle_header)
        override val subtitle = Text.string(R.string.onboarding_kyc_fourthline_passport_scan_front_angle_subheader)
    }

    object FrontManual : DocumentStep() {
        override val title = Text.string(R.string.onboarding_kyc_fourthline_document_scan_manual_front_header)
        override val subtitle = Text.string(R.string.onboarding_kyc_fourthline_document_scan_manual_front_subheader)
    }

    /**
     * Shows the same subheader as FrontPassport; only the title marks it as manual.
     */
    object FrontPassportManual : DocumentStep() {
        override val title = Text.string(R.string.onboarding_kyc_fourthline_passport_scan_manual_front_header)
        override val subtitle = Text.string(R.string.onboarding_kyc_fourthline_passport_scan_front_subheader)
    }

    /**
     * Shares its subtitle with FrontAngled; only the title differs.
     */
    object FrontManualAngled : DocumentStep() {
        override val title = Text.string(R.string.onboarding_kyc_fourthline_document_scan_manual_front_angle_header)
        override val subtitle = Text.string(R.string.onboarding_kyc_fourthline_document_scan_angle_front_subheader)
    }

    object FrontPassportManualAngled : DocumentStep() {
        override val title = Text.string(R.string.onboarding_kyc_fourthline_passport_scan_manual_front_angled_header)
        override val subtitle = Text.string(R.string.onboarding_kyc_fourthline_passport_scan_front_angle_subheader)
    }

    object Back : DocumentStep() {
        override val title = Text.string(R.string.onboarding_kyc_fourthline_document_scan_back_header)
        override val subtitle = Text.string(R.string.onboarding_kyc_fourthline_document_scan_back_subheader)
    }

    object BackAngled : DocumentStep() {
        override val title = Text.string(R.string.onboarding_kyc_fourthline_document_scan_angle_back_header)
        override val subtitle = Text.string(R.string.onboarding_kyc_fourthline_document_scan_angle_back_subheader)
    }

    object BackManual : DocumentStep() {
        override val title = Text.string(R.string.onboarding_kyc_fourthline_document_scan_manual_back_header)
        override val subtitle = Text.string(R.string.onboarding_kyc_fourthline_document_scan_manual_back_subheader)
    }

    /**
     * Uses the same header and subheader resources as BackAngled, so the two look identical on
     * screen and only isManual tells them apart.
     */
    object BackManualAngled : DocumentStep() {
        override val title = Text.string(R.string.onboarding_kyc_fourthline_document_scan_angle_back_header)
        override val subtitle = Text.string(R.string.onboarding_kyc_fourthline_document_scan_angle_back_subheader)
    }

    /**
     * image is passed to the base constructor and also overrides the property, so reading image
     * through a DocumentStep reference returns the captured bitmap, which may be null.
     */
    data class Success(override val image: Bitmap?) : DocumentStep(image = image) {
        override val title = Text.string(R.string.onboarding_kyc_fourthline_document_scan_success_header)
        override val subtitle = Text.string(R.string.onboarding_kyc_fourthline_document_scan_success_subheader)
    }

    /**
     * True for the six manual steps, false for the rest. Because the when is used as a value, the
     * compiler rejects it unless every subtype is listed, so a new step must be added here.
     */
    val isManual get() = when (this) {
        FrontManual, BackManual, FrontManualAngled, BackManualAngled,
        FrontPassportManual, FrontPassportManualAngled -> true
        Front, Back, FrontAngled, BackAngled,
        FrontPassport, FrontPassportAngled, is Success -> false
    }.exhaustive

    /**
     * Uses a type check because each Success is a separate instance holding its own image.
     */
    val isSuccess get() = this is Success
}
