package de.quavibex.mobile_app.sdk.domain;

/**
 * Identifies the end-to-end process in which the actual ident really takes place
 */
@SuppressWarnings("CheckReturnValue")
public enum EProduct {
    /**
     * ident process takes place on the server
     */
    PAY_IDENT_ON_SERVER
}
