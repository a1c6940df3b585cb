package de.lanrovo.kyc.fourthline.domain

import de.lanrovo.kyc.fourthline.api.SupportedDocumentApiModel
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.kyc.fourthline.api.FourthlineApi
import io.reactivex.rxjava3.core.Single

class SupportedDocumentsRepository(private val fourthlineApi: FourthlineApi) {

    /**
     * Any API error is swallowed and replaced by a German ID card and residence permit entry, so
     * subscribers never see onError.
     */
    fun supportedDocuments(): Single<List<SupportedDocument>> =
        fourthlineApi.getSupportedDocuments().mapList { it.toDomain() }
            .onErrorReturnItem(
                listOf(
                    SupportedDocument(
                        nationality = Region.DE,
                        listOf(
                            SupportedDocument.DocumentType.ID_CARD,
                            SupportedDocument.DocumentType.RESIDENCE_PERMIT
                        )
                    )
                )
            )
}

// The nationality country code is turned into a Region. API order and any duplicates are kept, and
// the list may end up empty: document types without a domain counterpart are skipped.
private fun SupportedDocumentApiModel.toDomain(): SupportedDocument =
    SupportedDocument(Region.fromCountryCode(nationality), supportedDocuments.mapNotNull { it.toDomain() })

/**
 * Returns null only for PAPER_ID, which tells the caller to drop it.
 */
private fun SupportedDocumentApiModel.DocumentTypeApiModel.toDomain(): SupportedDocument.DocumentType? = when (this) {
    SupportedDocumentApiModel.DocumentTypeApiModel.PASSPORT -> SupportedDocument.DocumentType.PASSPORT
    SupportedDocumentApiModel.DocumentTypeApiModel.ID_CARD -> SupportedDocument.DocumentType.ID_CARD
    SupportedDocumentApiModel.DocumentTypeApiModel.DRIVERS_LICENSE -> SupportedDocument.DocumentType.DRIVERS_LICENSE
    SupportedDocumentApiModel.DocumentTypeApiModel.RESIDENCE_PERMIT -> SupportedDocument.DocumentType.RESIDENCE_PERMIT
    SupportedDocumentApiModel.DocumentTypeApiModel.FRENCH_ID_CARD -> SupportedDocument.DocumentType.FRENCH_ID_CARD
    SupportedDocumentApiModel.DocumentTypeApiModel.DUTCH_DRIVERS_LICENSE -> SupportedDocument.DocumentType.DUTCH_DRIVERS_LICENSE
    SupportedDocumentApiModel.DocumentTypeApiModel.FRENCH_RESIDENCE_PERMIT -> SupportedDocument.DocumentType.FRENCH_RESIDENCE_PERMIT
    // Paper IDs have no domain document type and are left out of the result.
    SupportedDocumentApiModel.DocumentTypeApiModel.PAPER_ID -> null
}
