package de.lanrovo.coreandroid.numberformatter

/**
 * Indicator for minimum and maximum fraction digits
 */
sealed class Decimals {
    /**
     * No fraction digits
     */
    object None : Decimals()

    /**
     * Exactly value fraction digits, padded with zeros where needed.
     */
    data class Fixed(val value: Int) : Decimals()

    /**
     * min and max become the minimum and maximum fraction digits.
     */
    data class Range(val min: Int, val max: Int) : Decimals()
}
