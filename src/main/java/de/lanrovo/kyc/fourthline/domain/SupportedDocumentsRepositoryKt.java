package de.lanrovo.kyc.fourthline.domain;

import de.lanrovo.common.feature.models.Region;
import de.lanrovo.kyc.fourthline.api.SupportedDocumentApiModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class SupportedDocumentsRepositoryKt {
    public static final SupportedDocument access$toDomain(SupportedDocumentApiModel model) {
        return toDomain(model);
    }

    private static final SupportedDocument toDomain(SupportedDocumentApiModel model) {
        // The nationality country code is turned into a Region, and the document list is built
        // from the API entries.
        Region region = Region.Companion.fromCountryCode(model.getNationality());
        Iterable<SupportedDocumentApiModel.DocumentTypeApiModel> supportedDocuments = (Iterable<SupportedDocumentApiModel.DocumentTypeApiModel>) model.getSupportedDocuments();
        // API order and any duplicates are kept, and the list may end up empty.
        List<SupportedDocument.DocumentType> documentTypes = new ArrayList<>();

        // Document types without a domain counterpart are skipped
        for (SupportedDocumentApiModel.DocumentTypeApiModel documentTypeModel : supportedDocuments) {
            SupportedDocument.DocumentType documentType = toDomain(documentTypeModel);
            if (documentType != null) {
                documentTypes.add(documentType);
            }
        }

        return new SupportedDocument(region, documentTypes);
    }

    /**
     * Returns null only for PAPER_ID, which tells the caller to drop it. Any other unmapped
     * constant throws instead of being skipped.
     */
    private static final SupportedDocument.DocumentType toDomain(SupportedDocumentApiModel.DocumentTypeApiModel model) {
        SupportedDocument.DocumentType result;
        switch (model) {
            case PASSPORT:
                result = SupportedDocument.DocumentType.PASSPORT;
                break;
            case ID_CARD:
                result = SupportedDocument.DocumentType.ID_CARD;
                break;
            case DRIVERS_LICENSE:
                result = SupportedDocument.DocumentType.DRIVERS_LICENSE;
                break;
            case RESIDENCE_PERMIT:
                result = SupportedDocument.DocumentType.RESIDENCE_PERMIT;
                break;
            case FRENCH_ID_CARD:
                result = SupportedDocument.DocumentType.FRENCH_ID_CARD;
                break;
            case DUTCH_DRIVERS_LICENSE:
                result = SupportedDocument.DocumentType.DUTCH_DRIVERS_LICENSE;
                break;
            case FRENCH_RESIDENCE_PERMIT:
                result = SupportedDocument.DocumentType.FRENCH_RESIDENCE_PERMIT;
                break;
            case PAPER_ID:
                // Paper IDs have no domain document type and are left out of the result.
                result = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }
}
