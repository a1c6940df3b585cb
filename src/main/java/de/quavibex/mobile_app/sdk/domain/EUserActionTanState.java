package de.quavibex.mobile_app.sdk.domain;

/**
 * Identifies states of a TAN
 */
@SuppressWarnings("CheckReturnValue")
public enum EUserActionTanState {
    /**
     * TAN not set
     */
    UNSET,
    /**
     * TAN set, but not completely verified yet
     */
    SET_AND_UNVERIFIED,
    /**
     * TAN set and completely verified
     */
    SET_AND_VERIFIED,
    /**
     * TAN set, but expired
     */
    EXPIRED
}
