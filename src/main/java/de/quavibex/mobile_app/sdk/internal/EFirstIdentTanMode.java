package de.quavibex.mobile_app.sdk.internal;

/**
 * Carries no explicit value string, unlike the sibling enums.
 */
public enum EFirstIdentTanMode {
    /**
     * TAN-check has to be completed via 2nd factor.
     */
    TAN_VIA_2ND_FACTOR,

    /**
     * TAN-check is skipped.
     */
    TAN_SKIPPED
}
