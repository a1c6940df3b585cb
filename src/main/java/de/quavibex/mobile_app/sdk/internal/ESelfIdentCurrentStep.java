package de.quavibex.mobile_app.sdk.internal;

/**
 * Self-Ident states.
 */
public enum ESelfIdentCurrentStep {

    /**
     * Currently pass has to get scanned.
     */
    PASS,

    /**
     * Currently portrait has to get captured.
     */
    PORTRAIT,

    /**
     * Self-Ident process completed.
     */
    FINISHED,

    /**
     * Video-Ident fallback offered.
     */
    VIDEO_IDENT
}
