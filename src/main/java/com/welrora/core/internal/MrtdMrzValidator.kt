/*
 * Checks the fields of a parsed MRTD MRZ and reports every field that fails. validate accepts only
 * MrtdMrz and throws IllegalArgumentException otherwise, then calls ten private checks that each
 * return one error value or null, and listOfNotNull drops the nulls. The date, document number and
 * total checks compare a stored digit with checkDigit from MrzDataValidator. The two country
 * checks look codes up in supportedCountries, which is fixed at construction.
 */
package com.welrora.core.internal

import com.welrora.core.mrz.MrtdMrzInfoValidationError

/**
 * Validates the fields of a parsed machine readable travel document MRZ.
 *
 * @param supportedCountries country codes accepted as issuing country and nationality; an empty map accepts any code.
 */
internal class MrtdMrzValidator(
    private val supportedCountries: Map<String, String> = CountryCodes().countryCodes
) : MrzDataValidator<MrtdMrzInfoValidationError>() {

    /**
     * Only the map values are compared and the keys are ignored; with an empty map no code is ever
     * reported as unsupported.
     */
    private fun isUnsupportedCountry(s: String): Boolean =
        supportedCountries.isNotEmpty() && supportedCountries.none { (_, code) -> code == s && code == s }

    private fun checkBirthDate(d: MrtdMrz): MrtdMrzInfoValidationError? {
        val birthDate = d.birthDate
        // Dates shorter than six characters pass the length test. For example, "520727" gives
        // 5·7+2·3+0·1+7·7+2·3+7·1 = 103, so the stored check digit must be "3".
        return if (birthDate.length > 6 || birthDate.containsNonDigit() || d.birthDateCheckDigit != birthDate.checkDigit()) MrtdMrzInfoValidationError.INVALID_BIRTH_DATE else null
    }

    private fun checkDocumentCode(d: MrtdMrz): MrtdMrzInfoValidationError? {
        // Accepts only one or two capital letters, so a filler '<' in the code is rejected.
        return if (d.documentCode.isEmpty() || d.documentCode.length > 2 || d.documentCode.containsNonLetter()) {
            MrtdMrzInfoValidationError.INVALID_DOCUMENT_CODE
        } else {
            null
        }
    }

    private fun checkDocumentNumber(d: MrtdMrz): MrtdMrzInfoValidationError? {
        val nr = d.documentNumber
        // Any '<' filler in the number makes it invalid, even when the check digit matches.
        val containsWrongFiller = nr.any { it == '<' }
        return if (containsWrongFiller || d.documentNumberCheckDigit != nr.checkDigit()) {
            MrtdMrzInfoValidationError.INVALID_DOCUMENT_NUMBER
        } else {
            null
        }
    }

    private fun checkExpirationDate(d: MrtdMrz): MrtdMrzInfoValidationError? {
        return if (d.documentCode + d.issuingCountry == "IDFRA") {
            // French ID cards skip the expiration date check.
            null
        } else {
            val expirationDate = d.expirationDate
            // Unlike the birth date, the expiration date must be exactly six digits.
            if (expirationDate.length != 6 || expirationDate.containsNonDigit() || d.expirationDateCheckDigit != expirationDate.checkDigit()) {
                MrtdMrzInfoValidationError.INVALID_EXPIRATION_DATE
            } else {
                null
            }
        }
    }

    private fun checkFirstNames(d: MrtdMrz): MrtdMrzInfoValidationError? {
        val firstNames = d.firstNames
        // Fails for an empty list, for an empty name, or for any character other than A-Z, which
        // includes '<' and spaces.
        return if (firstNames.hasInvalidName()) MrtdMrzInfoValidationError.INVALID_FIRST_NAMES else null
    }

    // Invalid only when none of the gender characters is 'F', 'M' or '<'.
    private fun checkGender(d: MrtdMrz): MrtdMrzInfoValidationError? {
        return if (d.gender.any { it == 'F' || it == 'M' || it == '<' }) {
            null
        } else {
            MrtdMrzInfoValidationError.INVALID_GENDER
        }
    }

    private fun checkIssuingCountry(d: MrtdMrz): MrtdMrzInfoValidationError? {
        // Uses the same lookup as checkNationality, so both fields accept the same set of codes.
        return if (isUnsupportedCountry(d.issuingCountry)) MrtdMrzInfoValidationError.INVALID_ISSUING_COUNTRY else null
    }

    private fun checkLastNames(d: MrtdMrz): MrtdMrzInfoValidationError? {
        val lastNames = d.lastNames
        return if (lastNames.hasInvalidName()) MrtdMrzInfoValidationError.INVALID_LAST_NAMES else null
    }

    private fun checkNationality(d: MrtdMrz): MrtdMrzInfoValidationError? {
        return if (isUnsupportedCountry(d.nationality)) MrtdMrzInfoValidationError.INVALID_NATIONALITY else null
    }

    private fun checkTotalChecksum(d: MrtdMrz): MrtdMrzInfoValidationError? {
        return if (d.totalCheckDigit != d.totalChecksumData.checkDigit()) MrtdMrzInfoValidationError.INVALID_TOTAL_CHECKSUM else null
    }

    override fun validate(parsedMrz: MrzData): List<MrtdMrzInfoValidationError> {
        if (parsedMrz !is MrtdMrz) {
            throw IllegalArgumentException("This PARSED MRZ type is not supported.")
        }

        // Every check runs even after one fails, and the errors appear in this call order.
        return listOfNotNull(
            checkDocumentCode(parsedMrz), checkFirstNames(parsedMrz), checkLastNames(parsedMrz),
            checkIssuingCountry(parsedMrz), checkNationality(parsedMrz), checkBirthDate(parsedMrz),
            checkExpirationDate(parsedMrz), checkGender(parsedMrz), checkDocumentNumber(parsedMrz),
            checkTotalChecksum(parsedMrz)
        )
    }

    private fun String.containsNonLetter(): Boolean =
        any { it !in letterRange }

    private fun String.containsNonDigit(): Boolean =
        any { it !in digitRange }

    private fun List<String>.hasInvalidName(): Boolean =
        isEmpty() || any { it.isEmpty() || it.containsNonLetter() }
}
