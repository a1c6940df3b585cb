package de.quavibex.mobile_app.sdk.domain;

/**
 * Defines reasons why a money-transfer for a user-action is not possible
 */
@SuppressWarnings("CheckReturnValue")
public enum EMoneyTransferErrorReason {
    /**
     * Usually a validation error caused by the user
     */
    OTHER,

    /**
     * This problem is valid for SEPA  transfers and occurs when
     * the bank refuses to affirm that a customer and an entered IBAN
     * belong together
     */
    ACCOUNT_HOLDER_MISMATCH
}
