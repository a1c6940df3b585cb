/*
 * Reads a single-row card text by fixed positions: position 0 becomes the country code, positions
 * 1 to 28 follow it in the compact number, and position 29 is the sex, each cleaned of look-alike
 * characters and trailing fillers.
 */
package com.welrora.core.internal

/**
 * Parser for compact MRZ text of identity cards.
 */
internal class CompactMrzParser(private val mrzText: String) : MrzFieldCleaner {

    /**
     * Replaces ambiguous characters and removes trailing fillers.
     */
    private fun cleanAmbiguousField(s: String): String {
        return removeTracingFillers(replaceAmbiguousChars(s))
    }


    private fun replaceAmbiguousChars(s: String): String {
        return s.replace('b', '6')
            .replace('!', 'I')
            .replace('|', 'I')
            .replace('i', 'I')
    }

    override fun parse(): IdCardMrz {

        // The text needs at least 30 characters, or IndexOutOfBoundsException is thrown. A filler
        // '<' at position 0 gives an empty country code.
        val countryCode = cleanAlphabetic(mrzText.substring(0..0))
        val lineNumberTyped = cleanAmbiguousField(mrzText.substring(1..1))
        val compactNumber = countryCode + cleanAmbiguousField(mrzText.substring(1..28))
        val sex = cleanNumeric(mrzText.substring(29..29))

        return IdCardMrz(countryCode, lineNumberTyped, sex, compactNumber)
    }


}
