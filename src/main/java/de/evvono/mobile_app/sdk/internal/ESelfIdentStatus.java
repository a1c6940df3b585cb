package de.evvono.mobile_app.sdk.internal;

/**
 * Contains the different stages of the identification.
 */
public enum ESelfIdentStatus {
    /**
     * Ordinals follow declaration order, so reordering changes ordinal() values.
     */
    VALID,
    INVALID_RECOGNITION,
    INVALID_SELF_IDENT,
    DOCUMENT_EXPIRED,
    PAGE_MISSING,
    PORTRAIT_MISSING,
    ERROR,
    FATAL_ERROR,
    USER_ACTION_EXPIRED,
}
