/*
 * Checks a parsed ID card MRZ: validate throws IllegalArgumentException for any other MrzData
 * type, then runs the configuration and total checksum checks, each giving an error or null.
 * listOfNotNull keeps only the errors, so an empty list means both passed.
 */
package com.welrora.core.internal

import com.welrora.core.mrz.IdlMrzInfoValidationError

internal class IdCardMrzValidator : MrzDataValidator<IdlMrzInfoValidationError>() {

    private fun checkTotalChecksum(d: IdCardMrz): IdlMrzInfoValidationError? {
        // The expected digit is the 7-3-1 weighted sum modulo 10, and a character other than a
        // digit, a capital letter or '<' makes checkDigit throw instead of giving this error.
        return if (d.totalCheckDigit != d.totalChecksumData.checkDigit()) IdlMrzInfoValidationError.INVALID_TOTAL_CHECKSUM else null
    }

    override fun validate(parsedMrz: MrzData): List<IdlMrzInfoValidationError> {
        if (parsedMrz !is IdCardMrz) {
            throw IllegalArgumentException("This PARSED MRZ type is not supported.")
        }

        return listOfNotNull(checkConfiguration(parsedMrz), checkTotalChecksum(parsedMrz))
    }

    // Invalid only when none of the configuration characters is '1', 'P', 'N' or '<'.
    private fun checkConfiguration(d: IdCardMrz): IdlMrzInfoValidationError? {
        return if (d.configuration.any { it == '1' || it == 'P' || it == 'N' || it == '<' }) {
            null
        } else {
            IdlMrzInfoValidationError.INVALID_CONFIGURATION
        }

    }
}
