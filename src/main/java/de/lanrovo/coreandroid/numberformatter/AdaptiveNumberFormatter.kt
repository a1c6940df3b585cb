/*
 * Picks a number format for each value. The Builder collects rule and formatter pairs, and format
 * uses the last pair whose rule accepts the value, falling back to the base formatter. The base
 * formatter uses the Builder's decimals, rounding and suffix. A null value skips every rule and
 * goes to the base formatter.
 */
package de.lanrovo.coreandroid.numberformatter

import de.lanrovo.common.tooling.kotlinextensions.isZero
import java.math.BigDecimal

class AdaptiveNumberFormatter private constructor(
    private val defaultFormatter: SimpleNumberFormatter,
    private val formatStrategies: List<FormatStrategy>,
) : NumberFormatter {

    override fun format(decimal: BigDecimal?): String {
        // The strategy added last wins when several rules match
        val strategy = decimal?.let {
            formatStrategies.lastOrNull { strategy -> strategy.rule(it) }
        }
        // With both companion rules added, 0.5 matches only the below-two rule, while 0 matches
        // neither and so gets the default.
        return strategy?.formatter.let { formatter -> formatter ?: defaultFormatter }.format(decimal)
    }

    class Builder(private val decimals: Decimals = Decimals.Fixed(2), private val rounding: Rounding = Rounding.HalfUp, private val suffix: Suffix = Suffix.None) {
        private var strategies = mutableListOf<FormatStrategy>()

        /**
         * Only the fraction digits differ from the default; rounding and suffix come from the
         * Builder's constructor.
         */
        fun use(decimals: Decimals, whenever: (BigDecimal) -> Boolean): Builder = use(SimpleNumberFormatter(decimals, rounding, suffix), whenever)

        fun use(formatter: NumberFormatter, whenever: (BigDecimal) -> Boolean): Builder = use(FormatStrategy(formatter, whenever))

        private fun use(strategy: FormatStrategy): Builder = apply { strategies.add(strategy) }

        fun create(): AdaptiveNumberFormatter {
            val formatter = SimpleNumberFormatter(decimals, rounding, suffix)
            return AdaptiveNumberFormatter(formatter, strategies)
        }
    }

    data class FormatStrategy(val formatter: NumberFormatter, val rule: (BigDecimal) -> Boolean)

    companion object Rules {
        val wheneverAbsoluteNumberIsBelowTwo: (BigDecimal) -> Boolean = { number ->
            number.abs() < BigDecimal.valueOf(2) && !number.isZero()
        }

        /**
         * The limit is parsed from "1000000.0", so both 1,000,000 and -1,000,000 match.
         */
        val wheneverEqualOrAboveInstrumentUpperLimit: (BigDecimal) -> Boolean = { number -> number.abs() >= BigDecimal(1_000_000F.toString()) }
    }
}
