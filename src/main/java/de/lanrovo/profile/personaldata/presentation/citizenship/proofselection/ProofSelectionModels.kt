package de.lanrovo.profile.personaldata.presentation.citizenship.proofselection

import de.lanrovo.common.feature.models.Region
import de.lanrovo.generaldocumentuploading.publicapi.model.DocumentType
import de.lanrovo.generaldocumentuploading.publicapi.model.RequireDocumentInfo
import de.lanrovo.profile.impl.ProfileStrings
import de.lanrovo.profile.impl.R

/**
 * The documents that prove a citizenship, each with the first document uploaded for it (an ID
 * card is uploaded front side first).
 */
enum class ProofDocument(val label: Int, val documentType: DocumentType, val uploadTitle: Int) {
    PASSPORT(R.string.profile_document_passport, DocumentType.PASSPORT, ProfileStrings.uploadPassportTitle),
    ID_CARD(R.string.profile_document_id_card, DocumentType.ID_CARD_FRONT_SIDE, ProfileStrings.uploadIdCardFrontSideTitle),
    NATURALISATION_CERTIFICATE(
        R.string.profile_document_naturalisation_certificate,
        DocumentType.NATURALISATION_CERTIFICATE,
        ProfileStrings.uploadNaturalisationCertificateTitle,
    ),
}

data class ProofSelectionUiModel(
    val newRegion: Region,
    val documents: List<ProofDocument>,
    val submitting: Boolean,
    val failed: Boolean,
)

sealed class ProofSelectionNavigation {
    data object Back : ProofSelectionNavigation()

    data class UploadDocument(val requireDocumentInfo: RequireDocumentInfo) : ProofSelectionNavigation()
}

/**
 * What the proof selection asks the citizenship flow to do.
 */
sealed class ProofSelectionResult {
    data object Back : ProofSelectionResult()

    data class UploadDocument(val requireDocumentInfo: RequireDocumentInfo) : ProofSelectionResult()
}
