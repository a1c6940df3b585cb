/*
 * Names the personal details that can fail validation, from names to birth date.
 */
package com.welrora.kyc;

public enum PersonValidationError {

    INVALID_FIRST_NAME,

    INVALID_LAST_NAME,

    INVALID_NATIONALITY_CODE,

    INVALID_BIRTH_PLACE,

    INVALID_BIRTH_DATE,

}
