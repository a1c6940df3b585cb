/*
 * Sets the ranges for two 44-character rows joined together. The composite field is built like the
 * non-"IDFRA" 72-character layout, but with a longer closing slice.
 */
package com.welrora.core.internal

/**
 * MRZ parser whose composite field is built from the parsed fields.
 */
internal class Td3MrzParser(mrzText: String) : MrzParser(mrzText) {


    override val optionalRange = 5..43
    override val secondaryRange: IntRange = 54..56

    override val dateOfBirthRange: IntRange = 57..62
    override val numericFieldRange: IntRange = 65..70
    override val documentNumberRange: IntRange = 44..52
    override val expiryRange: IntRange = 64..64
    override val sexRange: IntRange = 63..63
    override val firstCheckRange: IntRange = 53..53
    override val finalCheckRange: IntRange = 87..87
    override val checkRange: IntRange = 71..71

    /**
     * This reads the ranges above through the getters, so it must be declared after them. With no
     * fillers trimmed it has 9 + 1 + 6 + 1 + 6 + 1 + 15 = 39 characters.
     */
    override val compositeField: String = ("${mrzText.substring(documentNumberRange)}" +
            "${getFirstCheckDigit()}${getDateOfBirth()}${getSex()}${getNumericField()}${getCompositeCheck()}" +
            mrzText.substring(lastRange))

    companion object {
        private val lastRange = 72..86
    }

}
