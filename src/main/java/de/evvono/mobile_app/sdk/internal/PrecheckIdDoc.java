/*
 * Bundles a user, an identity document and its validity result into one immutable value. All three
 * parts are required. The checks run in the order user, document, validity, so when several are
 * null the exception names the first one in that order.
 */
package de.evvono.mobile_app.sdk.internal;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

public final class PrecheckIdDoc {
    private final User user;
    private final IdDocument idDocument;
    private final IdDocumentValidity idDocumentValidity;

    public PrecheckIdDoc(final User user, final IdDocument idDocument, final IdDocumentValidity idDocumentValidity) {
        if (user == null) {
            throw new AssertNotNullArgumentException("user");
        }
        if (idDocument == null) {
            throw new AssertNotNullArgumentException("idDocument");
        }
        if (idDocumentValidity == null) {
            throw new AssertNotNullArgumentException("idDocumentValidity");
        }
        this.user = user;
        this.idDocument = idDocument;
        this.idDocumentValidity = idDocumentValidity;
    }

    public User getUser() { return user; }
    public IdDocument getIdDocument() { return idDocument; }
    public IdDocumentValidity getIdDocumentValidity() { return idDocumentValidity; }

}
