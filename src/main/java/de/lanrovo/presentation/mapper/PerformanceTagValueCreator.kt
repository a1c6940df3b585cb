/*
 * Turns a nullable BigDecimal into a PerformanceTagValue, which holds the formatted magnitude and
 * an up or down indicator taken from the sign. The euro and percent formatters show two decimals,
 * and show none once a value reaches their limit in the companion object.
 */
package de.lanrovo.presentation.mapper

import de.lanrovo.coreandroid.numberformatter.AdaptiveNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.presentation.models.PerformanceIndicator
import de.lanrovo.presentation.models.PerformanceTagValue
import java.math.BigDecimal

class PerformanceTagValueCreator {

    /**
     * Values of 999.995 and above are formatted without decimals; smaller values keep two.
     */
    private val absoluteFormatter = AdaptiveNumberFormatter.Builder(Decimals.Fixed(2), suffix = Suffix.Euro).apply {
        use(decimals = Decimals.None) { value ->
            value >= ABSOLUTE_UPPER_LIMIT
        }
    }.create()

    /**
     * Percentages of 100 and above lose their decimals, so 100.4 is shown with no decimal part.
     */
    private val relativeFormatter = AdaptiveNumberFormatter.Builder(Decimals.Fixed(2), suffix = Suffix.Percentage).apply {
        use(decimals = Decimals.None) { value ->
            value >= RELATIVE_UPPER_LIMIT
        }
    }.create()

    /**
     * The formatter gets only the magnitude and the sign goes to the indicator: -12.5 gives the
     * Downward indicator with a text for 12.5. A null value reaches the formatter as null.
     */
    fun absolute(decimal: BigDecimal?) = PerformanceTagValue(absoluteFormatter.format(decimal?.abs()), decimal.toIndicator())

    fun relative(decimal: BigDecimal?) = PerformanceTagValue(relativeFormatter.format(decimal?.abs()), decimal.toIndicator())

    /**
     * Null and zero both give Upward; only negative values give Downward.
     */
    private fun BigDecimal?.toIndicator() = when {
        this == null -> PerformanceIndicator.Upward
        this >= BigDecimal.ZERO -> PerformanceIndicator.Upward
        this < BigDecimal.ZERO -> PerformanceIndicator.Downward
        else -> PerformanceIndicator.Upward
    }

    companion object {
        val ABSOLUTE_UPPER_LIMIT = BigDecimal(999.995.toString()) // use string to avoid floating point issues
        val RELATIVE_UPPER_LIMIT = 100.toBigDecimal()
    }
}
