/*
 * Names each address field that can fail validation, from street to region.
 */
package com.welrora.kyc;

public enum AddressValidationError {
    INVALID_STREET,

    INVALID_STREET_NUMBER,

    INVALID_STREET_NUMBER_SUFFIX,

    INVALID_POSTAL_CODE,

    INVALID_CITY,

    INVALID_COUNTRY_CODE,

    INVALID_REGION,
}
