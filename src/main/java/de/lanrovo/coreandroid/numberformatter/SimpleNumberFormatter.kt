package de.lanrovo.coreandroid.numberformatter

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Formatter to format [BigDecimal] numbers. The decimal digit range needed to be passed into the constructor.
 * If number is null an em dash "—" will be displayed.
 * Rounding mode is optional and defaults to [Rounding.HalfUp].
 *
 * @constructor Creates a formatter with custom rules
 * @param decimals [Decimals] describing the range between min and max
 * @param rounding [Rounding] indicating the rounding mode
 * @param suffix [Suffix] optional character or string that is appended to a formatted number
 */
class SimpleNumberFormatter(

    private val decimals: Decimals,
    private val rounding: Rounding = Rounding.HalfUp,
    private val suffix: Suffix = Suffix.None,
) : NumberFormatter {

    /**
     * DecimalFormat() takes the default locale's symbols, so separators follow the device locale.
     */
    private val wrappedFormatter = DecimalFormat().apply {
        minimumIntegerDigits = 1
        // Negatives render with a dash and a space, e.g. -3 with Fixed(2) gives "- 3.00" in an
        // English locale.
        negativePrefix = "- "
        // Applies when digits exceed maximumFractionDigits. For example, 1.005 with Fixed(2) gives
        // 1.01 with HalfUp and 1.00 with Down.
        roundingMode = mapToRoundingMode(rounding)
        when (decimals) {
            Decimals.None -> {
                minimumFractionDigits = 0
                maximumFractionDigits = 0
            }
            is Decimals.Fixed -> {
                minimumFractionDigits = decimals.value
                maximumFractionDigits = decimals.value
            }
            is Decimals.Range -> {
                minimumFractionDigits = decimals.min
                maximumFractionDigits = decimals.max
            }
        }
    }

    /**
     * Formats a given decimal into a string.
     * @param number number to be formatted
     * @return International formatted string for display
     */
    override fun format(number: BigDecimal?): String = number?.let { wrappedFormatter.format(it) }.let { formatted -> formatted ?: "—" }.let { addSuffix(it, suffix) }

    /**
     * The Int is widened to Long before conversion. Null passes through and yields the em dash.
     */
    fun format(number: Int?): String = number?.let { BigDecimal.valueOf(it.toLong()) }.let { format(it) }

    /**
     * The suffix is always separated by one space, e.g. "12.50 €".
     */
    private fun addSuffix(formatted: String, suffix: Suffix) = when (suffix) {
        Suffix.None -> formatted
        Suffix.Euro -> "%s %s".format(formatted, "€")
        Suffix.Percentage -> "%s %s".format(formatted, "%")
        is Suffix.Custom -> "%s %s".format(formatted, suffix.value)
    }

    private fun mapToRoundingMode(rounding: Rounding) = when (rounding) {
        Rounding.HalfUp -> RoundingMode.HALF_UP
        Rounding.Down -> RoundingMode.DOWN
    }
}
