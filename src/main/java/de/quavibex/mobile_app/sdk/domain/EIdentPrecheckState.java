package de.quavibex.mobile_app.sdk.domain;

/**
 * Pre-check state of ident action
 */
@SuppressWarnings("CheckReturnValue")
public enum EIdentPrecheckState {
    /**
     * Okay, pre-check successfully passed
     */
    SUCCESS,
    /**
     * Not okay, pre-check failed, further ident actions not possible
     */
    FAILED,
    /**
     * Images not yet uploaded, further ident actions not yet possible
     */
    IMAGES_PENDING,
    /**
     * No valid license for automatic ident
     */
    NO_LICENSE
}
