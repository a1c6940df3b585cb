/*
 * Names the parts of an identity document that can fail validation.
 */
package com.welrora.kyc;

public enum DocumentValidationError {

    INVALID_TYPE,

    INVALID_NUMBER,

    INVALID_ISSUE_DATE,

    INVALID_IMAGES,

    INVALID_NFC_ATTACHMENT
}
