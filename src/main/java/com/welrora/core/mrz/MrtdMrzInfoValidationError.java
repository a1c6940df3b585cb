/*
 * Names each MRTD MRZ field that can fail validation, plus the total checksum, under the shared
 * ValidationError type.
 */
package com.welrora.core.mrz;

public enum MrtdMrzInfoValidationError implements ValidationError {
    INVALID_DOCUMENT_CODE,

    INVALID_FIRST_NAMES,

    INVALID_LAST_NAMES,

    INVALID_ISSUING_COUNTRY,

    INVALID_NATIONALITY,

    INVALID_BIRTH_DATE,
    INVALID_EXPIRATION_DATE,
    INVALID_GENDER,

    INVALID_DOCUMENT_NUMBER,

    INVALID_TOTAL_CHECKSUM,
}
