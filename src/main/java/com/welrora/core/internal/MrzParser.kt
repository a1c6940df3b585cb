/*
 * Extracts the fields of a multi-row document from its MRZ text with the line breaks removed. Each
 * field comes from an inclusive character range that a subclass sets for its layout. parse reads
 * every field through these ranges and cleans letter and number fields with the shared cleaners.
 * It then fills the surname and given-name lists from the name field. The companion's parseMrz is
 * the entry point: it normalizes the text, picks single-row or multi-row handling, parses,
 * validates and maps the result, and returns null on unreadable input.
 */
package com.welrora.core.internal

import com.welrora.core.mrz.MrzInfo

/**
 * Base parser that extracts MRZ fields by their character ranges.
 */
internal abstract class MrzParser(protected val mrzText: String) : MrzFieldCleaner {

    protected abstract val dateOfBirthRange: IntRange
    protected abstract val documentNumberRange: IntRange
    protected abstract val expiryRange: IntRange
    protected abstract val sexRange: IntRange

    protected abstract val firstCheckRange: IntRange
    protected abstract val finalCheckRange: IntRange

    protected abstract val compositeField: String


    /**
     * IntRange.EMPTY yields an empty substring for any non-empty text, so a layout that keeps one
     * of these defaults gets an empty field.
     */
    protected open val optionalRange: IntRange = IntRange.EMPTY
    protected open val issuingStateRange: IntRange = 2..4
    protected open val documentTypeRange: IntRange = 0..1
    protected open val secondaryRange: IntRange = IntRange.EMPTY
    protected open val numericFieldRange: IntRange = IntRange.EMPTY
    protected open val checkRange: IntRange = IntRange.EMPTY


    protected open fun getNameField(): String {
        return cleanAlphabetic(substringOf(optionalRange))
    }

    private fun getIssuingState(): String {
        return cleanAlphabetic(substringOf(issuingStateRange))
    }

    private fun getDocumentType(): String {
        return cleanAlphabetic(substringOf(documentTypeRange))
    }

    protected open fun getFinalCheckDigit(): String {
        return substringOf(finalCheckRange)
    }

    protected open fun getFirstCheckDigit(): String {
        return substringOf(firstCheckRange)
    }

    protected open fun getSecondaryField(): String {
        return cleanAlphabetic(substringOf(secondaryRange))
    }

    protected open fun getSex(): String {
        return substringOf(sexRange)
    }

    protected open fun getDateOfBirth(): String {
        return cleanNumeric(substringOf(dateOfBirthRange))
    }

    protected open fun getNumericField(): String {
        return cleanNumeric(substringOf(numericFieldRange))
    }

    /**
     * Only trailing fillers are dropped here, with no look-alike replacement. Sex, expiry date and
     * the check digits are returned exactly as read.
     */
    protected open fun getDocumentNumber(): String {
        return removeTracingFillers(substringOf(documentNumberRange))
    }

    protected open fun getExpiryDate(): String {
        return substringOf(expiryRange)
    }


    protected open fun getCompositeCheck(): String {
        return substringOf(checkRange)
    }

    private fun substringOf(range: IntRange): String {
        return mrzText.substring(range)
    }


    override fun parse(): MrtdMrz {

        val countryCode = getIssuingState()
        val secondaryField = getSecondaryField()

        val documentType = getDocumentType()

        val dateOfBirth = getDateOfBirth()
        val numericField = getNumericField()
        val documentNumber = getDocumentNumber()

        val dateOfExpiry = getExpiryDate()
        val sex = getSex()

        val check = getCompositeCheck()
        val firstCheckDigit = getFirstCheckDigit()
        val finalCheckDigit = getFinalCheckDigit()

        val compositeField = compositeField

        // The name lists start empty and withNames fills them from getNameField, so a subclass
        // changes how names are read only by overriding that method.
        return MrtdMrz(
            documentType,
            countryCode,
            secondaryField,
            documentNumber,
            emptyList(),
            emptyList(),
            dateOfBirth,
            numericField,
            dateOfExpiry,
            sex,
            check,
            firstCheckDigit,
            finalCheckDigit,
            compositeField
        ).withNames()
    }

    // surnames and given names are separated by "<<" in the name field
    private fun MrtdMrz.withNames(): MrtdMrz {
        // For example, the cleaned field "DOE<<JOHN<PAUL" gives surnames [DOE] and given names
        // [JOHN, PAUL]. Without "<<" the given names are empty, and an empty field gives one empty
        // surname.
        val split = getNameField().split("<<")
        val surnamesStr = split[0]
        val namesStr = split.getOrNull(1)
        return copy(
            surnames = surnamesStr.split(*charArrayOf('<')),
            givenNames = namesStr?.split(*charArrayOf('<')).orEmpty()
        )
    }


    enum class MrzFormat { MRTD, IDL }

    companion object {
        /**
         * Finds the format of the text, parses it with the parser of its layout, validates the
         * fields and maps them to an MrzInfo. Null when the text is no MRZ or cannot be read.
         */
        fun parseMrz(mrz: String): MrzInfo? {
            // Spaces are removed and the ends trimmed, but line breaks stay. Both the format
            // checks and the raw text handed to the mapper still contain them.
            val text = WhitespaceCleaner().toCountryName(mrz).trim()
            // The single-row check runs first, so text that both checks accept is handled as IDL.
            // Text that neither accepts returns null without being parsed.
            val format = when {
                SingleRowMrzFormat(text).isValid() -> MrzFormat.IDL
                MultiRowMrzFormat(text).isValid() -> MrzFormat.MRTD
                else -> return null
            }
            // Joining the rows gives one string for the parsers' ranges to index, for example two
            // rows of 44 become 88 characters.
            val row = WhitespaceCleaner().toCountryCode(text)
            return try {
                val parsed = when (format) {
                    MrzFormat.MRTD -> mrtdParser(row).parse()
                    MrzFormat.IDL -> CompactMrzParser(row).parse()
                }
                val errors = when (format) {
                    MrzFormat.MRTD -> MrtdMrzValidator().validate(parsed)
                    MrzFormat.IDL -> IdCardMrzValidator().validate(parsed)
                }
                val mapper = when (format) {
                    MrzFormat.MRTD -> MrtdMrzInfoMapper()
                    MrzFormat.IDL -> IdlMrzInfoMapper()
                }
                mapper.buildMrzInfo(parsed, errors, text)
            } catch (e: IllegalArgumentException) {
                null
            } catch (e: IndexOutOfBoundsException) {
                null
            }
        }

        /** TD1 has three rows of 30, TD2 two of 36 (the French identity card its own), TD3 two of 44. */
        private fun mrtdParser(row: String): MrzParser = when (row.length) {
            // Any length other than 90 or 72 goes to Td3MrzParser, whose ranges reach index 87, so
            // shorter text fails and yields null.
            90 -> Td1MrzParser(row)
            72 -> if (row.startsWith("IDFRA")) Td2MrzParser(row) else Td2OtherMrzParser(row)
            else -> Td3MrzParser(row)
        }
    }
}
