/*
 * Enumerates self-ident outcomes, from VALID through document, portrait and error cases.
 */
package de.quavibex.mobile_app.sdk.internal;

public enum ESelfIdentStatus {
    VALID,
    INVALID_RECOGNITION,
    INVALID_SELF_IDENT,
    DOCUMENT_EXPIRED, // document expired
    PAGE_MISSING,
    PORTRAIT_MISSING,
    ERROR,
    FATAL_ERROR,
    USER_ACTION_EXPIRED,
}
