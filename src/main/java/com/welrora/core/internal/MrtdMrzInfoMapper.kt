/*
 * Converts a parsed multi-row result into an MrtdMrzInfo. Fields are copied as parsed, name parts
 * are recased, and the sex letter is mapped to a Gender. A ParsedMrz of any other type throws
 * IllegalArgumentException before any field is read.
 */
package com.welrora.core.internal

import android.annotation.SuppressLint
import com.welrora.core.Gender
import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.core.mrz.MrzInfo
import com.welrora.core.mrz.ValidationError

/**
 * Maps MrtdMrz object to MrzInfo.
 */
internal class MrtdMrzInfoMapper : MrzInfoFactory {

    /**
     * @throws IllegalArgumentException if passed ParsedMrz type is not supported
     */
    override fun buildMrzInfo(
        parsedMrz: ParsedMrz,
        validationErrors: List<ValidationError>,
        rawMrz: String): MrzInfo {

        if (parsedMrz !is MrtdMrz) throw IllegalArgumentException("This PARSED MRZ type is not supported.")

        val documentType = parsedMrz.documentType
        val issuingState = parsedMrz.issuingState
        val secondaryField = parsedMrz.secondaryField
        val documentNumber = parsedMrz.documentNumber
        val dateOfBirth = parsedMrz.dateOfBirth
        val expiryDate = parsedMrz.expiryDate

        val names = capitalizeNames(parsedMrz.givenNames)
        val surnames = capitalizeNames(parsedMrz.surnames)

        // Only the exact upper-case letters match. The sex is read uncleaned, so '<', a lower-case
        // letter or an empty string all give UNKNOWN.
        val gender = when (parsedMrz.sex) {
            "M" -> Gender.MALE
            "F" -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }

        return MrtdMrzInfo(
            documentType,
            issuingState,
            secondaryField,
            documentNumber,
            names,
            surnames,
            dateOfBirth,
            expiryDate,
            gender,
            rawMrz,
            validationErrors
        )
    }


    /**
     * Capitalizes the first letter of each string.
     */
    @SuppressLint("DefaultLocale")
    private fun capitalizeNames(list: List<String>): List<String> {

        // Each part is lower-cased first so that only its first letter ends up upper case, for
        // example "MARIE" becomes "Marie". Empty parts stay empty.
        return list.map { name ->
            name.lowercase().capitalize()
        }
    }
}
