/*
 * Names the provider fields that can fail validation: name and client number.
 */
package com.welrora.kyc;

public enum ProviderValidationError {

    INVALID_NAME,

    INVALID_CLIENT_NUMBER,

}
