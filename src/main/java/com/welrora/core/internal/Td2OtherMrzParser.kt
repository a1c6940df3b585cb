/*
 * Sets the ranges for 72-character two-row text that does not start with "IDFRA", and builds the
 * composite field from raw slices and parsed fields.
 */
package com.welrora.core.internal

/**
 * MRZ parser whose composite field is built from the parsed fields.
 */
internal class Td2OtherMrzParser(mrzText: String) : MrzParser(mrzText) {


    override val optionalRange = 5..35
    override val secondaryRange: IntRange = 46..48

    override val documentNumberRange: IntRange = 36..44
    override val firstCheckRange: IntRange = 45..45

    override val dateOfBirthRange: IntRange = 49..54
    override val sexRange: IntRange = 55..55
    override val expiryRange: IntRange = 56..56

    override val numericFieldRange: IntRange = 57..62
    override val checkRange: IntRange = 63..63
    override val finalCheckRange = 71..71

    /**
     * This must stay below the ranges it reads, which are unset until their declarations run. With
     * nothing trimmed it has 9 + 1 + 6 + 1 + 6 + 1 + 7 = 31 characters.
     */
    override val compositeField: String = mrzText.substring(documentNumberRange) +
            "${getFirstCheckDigit()}${getDateOfBirth()}${getSex()}${getNumericField()}${getCompositeCheck()}" +
            mrzText.substring(lastRange)

    companion object {
        private val lastRange = 64..70
    }

}
