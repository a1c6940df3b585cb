package com.welrora.core.internal

import com.welrora.core.mrz.ValidationError

internal sealed class MrzDataValidator<E : ValidationError> {

    /**
     * Value of an MRZ character for the check digit.
     * Digits keep their value, the letter 'A' has the value 10, the letter 'B' has the value 11 and so on.
     * The filler (`<`) has the value 0.
     */
    private fun charValue(c: Char): Int = when (c) {
        '<' -> 0
        in digitRange -> c.code - ASCII_OFFSET_DIGITS
        in letterRange -> c.code - ASCII_OFFSET_LETTERS + 10
        else -> throw IllegalArgumentException("MRZ contains invalid character: $c")
    }

    /**
     * Sum of the character values weighted 7, 3, 1 repeatedly, modulo 10.
     */
    protected fun String.checkDigit(): String {
        var finalResult = 0
        for (i in indices) {
            // Weights cycle by position, so "520727" gives 35+6+0+49+6+7 = 103 and check digit
            // "3". Any character outside '0'-'9', 'A'-'Z' and '<' throws from charValue.
            finalResult += charValue(this[i]) * weights[i % weights.size]
        }
        // An empty string yields "0". The result is a single digit as a String, compared against
        // the parsed check digit text.
        return (finalResult % 10).toString()
    }

    abstract fun validate(parsedMrz: MrzData): List<E>

    protected companion object {
        private const val ASCII_OFFSET_DIGITS = '0'.code
        private const val ASCII_OFFSET_LETTERS = 'A'.code
        val digitRange = '0' .. '9'
        val letterRange = 'A' .. 'Z'
        private val weights = intArrayOf(7, 3, 1)
    }
}
