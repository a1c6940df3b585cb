/*
 * Translates the scanning library's step results, steps, warnings and errors into the app's
 * DocumentSteps, Text and DocumentError types, as extension functions that callers bring into
 * scope from the object. A requested step is split by file side, then by auto-detect availability
 * and angle. The result is either one manual step, or an automatic step followed by its manual
 * counterpart. Only the front side depends on the document type.
 */
package de.lanrovo.kyc.fourthline.presentation.documentscanner

import com.welrora.core.DocumentFileSide
import com.welrora.vision.document.DocumentScannerError
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentScannerStepResult
import com.welrora.vision.document.DocumentScannerStepWarning
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.kyc.fourthline.R
import de.lanrovo.kyc.fourthline.domain.SupportedDocument

object DocumentScannerMapper {
    /**
     * A finished capture becomes DocumentSteps holding only a Success step with the cropped image;
     * the second argument is null.
     */
    fun DocumentScannerStepResult.mapToSuccessDocumentSteps(): DocumentSteps {
        return DocumentSteps(
            DocumentStep.Success(
                this.image.cropped
            ),
            null
        )
    }

    /**
     * Only FRONT and BACK are handled; any other side throws IllegalStateException through
     * error().
     */
    fun DocumentScannerStep.mapToDocumentSteps(documentType: SupportedDocument.DocumentType): DocumentSteps =
        when (this.fileSide) {
            DocumentFileSide.FRONT -> frontSideToDocumentSteps(this, documentType)
            DocumentFileSide.BACK -> backSideToDocumentSteps(this)
            else -> error("Step $this not supported in MVP")
        }

    /**
     * The when is an expression without an else branch, so it must cover every warning value.
     */
    fun DocumentScannerStepWarning.mapToWarning(): Text =
        when (this) {
            DocumentScannerStepWarning.DOCUMENT_TOO_DARK ->
                Text.string(R.string.onboarding_kyc_fourthline_document_scan_error_too_dark_bodytext)
            DocumentScannerStepWarning.DEVICE_NOT_STEADY ->
                Text.string(R.string.onboarding_kyc_fourthline_document_scan_error_not_steady_bodytext)
            DocumentScannerStepWarning.RECOGNITION_MODELS_NOT_DOWNLOADED ->
                Text.string(R.string.onboarding_kyc_fourthline_document_scan_error_not_steady_bodytext)
        }

    /**
     * The receiver's contents are never read, so every error maps to the same generic failed
     * header and subheader.
     */
    fun DocumentScannerError.mapToError() = DocumentError(
        title = Text.string(R.string.onboarding_kyc_fourthline_document_scan_failed_header),
        subtitle = Text.string(R.string.onboarding_kyc_fourthline_document_scan_failed_subheader)
    )

    // With auto detection, the second step is the manual counterpart of the first.
    private fun frontSideToDocumentSteps(
        step: DocumentScannerStep,
        type: SupportedDocument.DocumentType
    ): DocumentSteps = if (!step.isAutoDetectAvailable) {
        // Without auto detection only a manual step is produced, e.g. a non-angled passport front
        // gives DocumentSteps(FrontPassportManual).
        if (step.isAngled) DocumentSteps(
            mapToFrontManualAngledStep(type)
        )
        else DocumentSteps(mapToFrontManualStep(type))
    } else {
        // Example: an angled non-passport front with auto detection gives FrontAngled, then
        // FrontManualAngled.
        if (step.isAngled) DocumentSteps(
            mapToFrontAngledStep(type), mapToFrontManualAngledStep(type)
        )
        else DocumentSteps(
            mapToFrontStep(type), mapToFrontManualStep(type)
        )
    }

    /**
     * Same branching as the front side, but with fixed back steps that ignore the document type.
     */
    private fun backSideToDocumentSteps(
        step: DocumentScannerStep
    ): DocumentSteps = if (!step.isAutoDetectAvailable) {
        if (step.isAngled) DocumentSteps(
            DocumentStep.BackManualAngled
        )
        else DocumentSteps(
            DocumentStep.BackManual
        )
    } else {
        // With auto detection, an angled back gives BackAngled, then BackManualAngled.
        if (step.isAngled) DocumentSteps(
            DocumentStep.BackAngled, DocumentStep.BackManualAngled
        )
        else DocumentSteps(
            DocumentStep.Back, DocumentStep.BackManual
        )
    }

    /**
     * PASSPORT is the only type with its own steps; every other type falls back to the generic
     * step, here and in the three helpers below.
     */
    private fun mapToFrontStep(type: SupportedDocument.DocumentType) =
        when (type) {
            SupportedDocument.DocumentType.PASSPORT -> DocumentStep.FrontPassport
            else -> DocumentStep.Front
        }

    private fun mapToFrontAngledStep(type: SupportedDocument.DocumentType) =
        when (type) {
            SupportedDocument.DocumentType.PASSPORT -> DocumentStep.FrontPassportAngled
            else -> DocumentStep.FrontAngled
        }

    private fun mapToFrontManualStep(type: SupportedDocument.DocumentType) =
        when (type) {
            SupportedDocument.DocumentType.PASSPORT -> DocumentStep.FrontPassportManual
            else -> DocumentStep.FrontManual
        }

    private fun mapToFrontManualAngledStep(type: SupportedDocument.DocumentType) =
        when (type) {
            SupportedDocument.DocumentType.PASSPORT -> DocumentStep.FrontPassportManualAngled
            else -> DocumentStep.FrontManualAngled
        }
}
