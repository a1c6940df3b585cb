/*
 * Marks IDL MRZ info as invalid by its configuration or by its total checksum.
 */
package com.welrora.core.mrz;

public enum IdlMrzInfoValidationError implements ValidationError {
    INVALID_CONFIGURATION,
    INVALID_TOTAL_CHECKSUM,
}
