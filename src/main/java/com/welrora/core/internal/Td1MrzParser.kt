/*
 * Sets the ranges for three 30-character rows joined together, and builds the composite field from
 * four raw slices of the text.
 */
package com.welrora.core.internal

/**
 * MRZ parser whose composite field is made of fixed parts of the MRZ text.
 */
internal class Td1MrzParser(mrzText: String) : MrzParser(mrzText) {

    override val optionalRange = 60..89
    override val secondaryRange: IntRange = 45..48

    override val dateOfBirthRange = 30..35
    override val numericFieldRange: IntRange = 38..43
    override val documentNumberRange = 5..13

    override val expiryRange = 37..37
    override val sexRange = 36..36

    override val checkRange: IntRange = 44..44
    override val firstCheckRange = 14..14
    override val finalCheckRange = 59..59

    /**
     * Built once during construction from slices 5..30, 31..36, 38..44 and 48..58, which gives 26
     * + 6 + 7 + 11 = 50 characters.
     */
    override val compositeField: String =
        mrzText.substring(5..30) + mrzText.substring(31..36) + mrzText.substring(38..44) + mrzText.substring(48..58)

}
