/*
 * Handles 72-character text starting with "IDFRA". Surname and given names come from their own
 * slices, while the secondary, numeric and composite-check fields are always empty.
 */
package com.welrora.core.internal

/**
 * MRZ parser whose composite field starts with the "IDFRA" prefix.
 */
@Suppress("PropertyName")
internal class Td2MrzParser(mrzText: String) : MrzParser(mrzText) {

    /**
     * Filler pairs are halved, so "JEAN<<MARC" becomes "JEAN<MARC" and withNames returns both JEAN
     * and MARC instead of stopping at the second "<<".
     */
    private val givenNames = cleanAlphabetic(mrzText.substring(49..62).replace("<<", "<"))
    private val surname = cleanAlphabetic(mrzText.substring(5..29))

    override val dateOfBirthRange: IntRange = 63..68
    override val documentNumberRange: IntRange = 36..47
    override val expiryRange: IntRange = 70..70
    override val sexRange: IntRange = 69..69
    override val firstCheckRange: IntRange = 48..48
    override val finalCheckRange: IntRange = 71..71

    private val secondaryValue: String = ""
    private val numericValue: String = ""
    private val compositeValue: String = ""

    override fun getNameField(): String = "$surname<<$givenNames"
    override fun getSecondaryField(): String = secondaryValue
    override fun getNumericField(): String = numericValue
    override fun getCompositeCheck(): String = compositeValue

    /**
     * This is a getter, so the text is sliced again on every read. The name slices get letter
     * replacement only, and the date of birth is cleaned.
     */
    override val compositeField: String
        get() = "IDFRA${replaceToLetters(mrzText.substring(5..29))}${mrzText.substring(30..35)}" +
                "${mrzText.substring(36..48)}${replaceToLetters(mrzText.substring(49..62))}${getDateOfBirth()}" +
                "${getSex()}${getExpiryDate()}"

}
