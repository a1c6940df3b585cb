/*
 * Shortens a number to a scaled value inside a thousand, million, billion or trillion format
 * string, keeping about four digits across its integer and fraction parts; a null number gives a
 * dash.
 */
package de.lanrovo.presentation.utils

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

class CompactNumberFormatter(
    private val numberAbbreviationFormatterProvider: NumberAbbreviationFormatterProvider,
    locale: Locale
) {
    private val numberFormatter = NumberFormat.getNumberInstance(locale)

    fun format(decimal: BigDecimal?): String {
        if (decimal == null) {
            return "—" // use a dash
        }

        val absolute = decimal.abs()
        // Ranges test the absolute value so negatives pick the same suffix; below a thousand no
        // format string is used and the value is divided by one.
        val (formatString, denominator) = when {
            absolute >= A_THOUSAND && absolute < A_MILLION -> numberAbbreviationFormatterProvider.thousand to A_THOUSAND
            absolute >= A_MILLION && absolute < A_BILLION -> numberAbbreviationFormatterProvider.million to A_MILLION
            absolute >= A_BILLION && absolute < A_TRILLION -> numberAbbreviationFormatterProvider.billion to A_BILLION
            absolute >= A_TRILLION -> numberAbbreviationFormatterProvider.trillion to A_TRILLION
            else -> null to BigDecimal.ONE
        }

        val newValue = decimal.divide(denominator)

        // Fraction digits shrink as integer digits grow: 1,234,567 becomes 1.234567, whose one
        // integer digit leaves three fractions, so 1.235 in an English locale.
        val digits = newValue.abs().toInt().toString().length
        numberFormatter.maximumFractionDigits = 4 - digits
        val number = numberFormatter.format(newValue)

        return formatString?.let { String.format(it, number) } ?: number
    }

    companion object {
        private val A_THOUSAND: BigDecimal = BigDecimal.valueOf(1_000)
        private val A_MILLION: BigDecimal = BigDecimal.valueOf(1_000_000)
        private val A_BILLION: BigDecimal = BigDecimal.valueOf(1_000_000_000)
        private val A_TRILLION: BigDecimal = BigDecimal.valueOf(1_000_000_000_000)
    }
}
