/*
 * Immutable bundle of what is loaded for a document step: the PDF documents, the legal terms, the
 * signing configuration, the action status and an ident-only localized content string. The
 * constructor checks nothing, so any field may be null. The documents list is stored exactly as
 * passed.
 */
package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.domain.UserActionStatus;

import java.io.Serializable;
import java.util.List;

public class DocumentResult implements Serializable {

    private static final long serialVersionUID = 1325020263212430312L;

    private final List<PdfDocument> _documents;

    private final LegalTerms legalTerms;

    private final UserActionStatus userActionStatus;

    private final DocumentSigningConfiguration signingConfiguration;

    private final String identOnlyDocumentLocalizedContent;

    /**
     * The parameter order differs from the field order. signingConfiguration comes before
     * userActionStatus, and callers must pass them in that order.
     */
    public DocumentResult(final List<PdfDocument> documents, final LegalTerms legalTerms, final DocumentSigningConfiguration signingConfiguration, final UserActionStatus userActionStatus, final String identOnlyDocumentLocalizedContent) {
        _documents = documents;
        this.legalTerms = legalTerms;
        this.signingConfiguration = signingConfiguration;
        this.userActionStatus = userActionStatus;
        this.identOnlyDocumentLocalizedContent = identOnlyDocumentLocalizedContent;
    }

    public List<PdfDocument> getDocuments() {
        return _documents;
    }

    public String getIdentOnlyDocumentLocalizedContent() {
        return identOnlyDocumentLocalizedContent;
    }

    public LegalTerms getLegalTerms() {
        return legalTerms;
    }

    public DocumentSigningConfiguration getSigningConfiguration() {
        return signingConfiguration;
    }

    public UserActionStatus getUserActionStatus() {
        return userActionStatus;
    }
}
