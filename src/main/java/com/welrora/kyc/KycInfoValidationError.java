/*
 * Names each section of KYC info that can fail validation as a whole.
 */
package com.welrora.kyc;

public enum KycInfoValidationError {
    INVALID_PROVIDER,
    INVALID_PERSON,
    INVALID_ADDRESS,
    INVALID_CONTACTS,
    INVALID_SELFIE,
    INVALID_DOCUMENT,
    INVALID_SECONDARY_DOCUMENT,
}
