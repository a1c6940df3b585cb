package com.welrora.core.internal

/**
 * Field cleaner for OCR noise in mrz-text chunks
 */
internal interface MrzFieldCleaner {

    fun parse(): ParsedMrz

    /**
     * Replaces digits and symbols that resemble letters with those letters.
     */
    fun replaceToLetters(s: String): String {
        return s.replace('0', 'O')
            .replace('5', 'S')
            .replace('1', 'I')
            .replace('!', 'I')
            .replace('|', 'I')
            .replace('8', 'B')
    }

    /**
     * Replaces letters and symbols that resemble digits with those digits.
     */
    fun replaceToDigits(s: String): String {
        return s.replace('O', '0')
            .replace('D', '0')
            .replace('S', '5')
            .replace('I', '1')
            .replace('!', '1')
            .replace('|', '1')
            .replace('L', '1')
            .replace('B', '8')
            .replace('b', '6')
            .replace('i', '1')
    }


    /**
     * Deletes trailing characters that are neither upper-case letters nor digits.
     * Returns an empty string if there is no such letter or digit at all.
     */
    fun removeTracingFillers(s: String): String {
        val str = s.toCharArray()
        // last upper-case letter or digit
        val indexOfLastLetter =
            str.indexOfLast { character -> character in 'A'..'Z' || character in '0'..'9' }
        return when {
            indexOfLastLetter != -1 -> s.substring(0..indexOfLastLetter)
            s.isEmpty() -> s
            else -> ""
        }
    }

    /**
     * Converts look-alike digits to letters and removes trailing fillers.
     */
    fun cleanAlphabetic(s: String): String {
        return removeTracingFillers(replaceToLetters(s))
    }

    /**
     * Converts look-alike letters to digits and removes trailing fillers.
     */
    fun cleanNumeric(s: String): String {
        return removeTracingFillers(replaceToDigits(s))
    }

}
