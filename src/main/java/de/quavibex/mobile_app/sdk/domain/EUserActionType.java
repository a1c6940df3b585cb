package de.quavibex.mobile_app.sdk.domain;

/**
 * Identifies various user-action types
 */
@SuppressWarnings("CheckReturnValue")
public enum EUserActionType {
    /**
     * Minimum age of 16 years
     */
    AGE_16,

    /**
     * Minimum age of 18 years
     */
    AGE_18,

    /**
     * Minimum age of 21 years
     */
    AGE_21,

    /**
     * User-action to create a user-certificate
     */
    CERT,

    /**
     * User-action to create a signature
     */
    SIG,

    /**
     * Document user-action
     */
    DOC,

    /**
     * User-action to provide password
     */
    PASS
}
