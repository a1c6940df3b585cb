/*
 * Names the contact fields that can fail validation: email, phone and mobile.
 */
package com.welrora.kyc;

public enum ContactsValidationError {
    INVALID_EMAIL,

    INVALID_PHONE,

    INVALID_MOBILE,
}
