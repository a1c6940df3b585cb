package de.evvono.mobile_app.sdk.internal;

/**
 * Indicates the mode for a user to request a TAN for the first identification step.
 */
public enum EFirstIdentTanMode {
    /**
     * a TAN must be provided for first identification step
     */
    TAN_VIA_2ND_FACTOR,
    /**
     * no TAN required
     */
    TAN_SKIPPED
}
