/*
 * Computes a performance tag value from prices, choosing one of four calculations by time type and
 * passing the result to a creator for relative or absolute values. The since-buy variants accept a
 * missing buy price and pass null on to the creator.
 */
package de.lanrovo.presentation.utils

import de.lanrovo.common.tooling.kotlinextensions.isZero
import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.presentation.mapper.PerformanceTagValueCreator
import de.lanrovo.presentation.models.PerformanceTagValue
import de.lanrovo.presentation.models.PerformanceTimeType
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

class PerformanceTagCalculator @Inject constructor() {
    private val performanceTagValueCreator = PerformanceTagValueCreator()

    fun getPerformanceTagValueFor(
        currentPrice: BigDecimal,
        firstPriceCurrentDay: BigDecimal,
        buyPrice: BigDecimal?,
        amount: BigDecimal,
        profitValueType: PerformanceTimeType
    ): PerformanceTagValue {
        // Each branch ends in the creator's relative or absolute factory, so the kind of tag
        // returned follows the time type.
        return when (profitValueType) {
            PerformanceTimeType.DailyRelative -> relativeChange(
                currentPrice,
                firstPriceCurrentDay
            ).let(performanceTagValueCreator::relative)

            // The daily absolute change is a per-unit price difference; amount is not applied
            // here, unlike in the since-buy absolute case.
            PerformanceTimeType.DailyAbsolute -> (currentPrice - firstPriceCurrentDay).let(
                performanceTagValueCreator::absolute
            )

            PerformanceTimeType.SinceBuyRelative -> calculateRelativeProfit(buyPrice, currentPrice)
            PerformanceTimeType.SinceBuyAbsolute -> calculateAbsoluteProfit(
                buyPrice,
                currentPrice,
                amount,
            )
        }
    }

    private fun calculateRelativeProfit(
        buyPrice: BigDecimal?,
        currentPrice: BigDecimal
    ): PerformanceTagValue {
        // Without a buy price no change is computed and the creator receives null.
        val profitRelative = buyPrice?.let { relativeChange(currentPrice, it) }
        return performanceTagValueCreator.relative(profitRelative)
    }

    private fun calculateAbsoluteProfit(
        buyPrice: BigDecimal?,
        currentPrice: BigDecimal,
        amount: BigDecimal
    ): PerformanceTagValue {
        var profitAbsolute: BigDecimal? = null
        if (buyPrice != null) {
            val delta = currentPrice.subtract(buyPrice)
            // Profit scales with the holding size: buying at 50 and now at 55 with amount 10 gives
            // 5 × 10 = 50.
            profitAbsolute = delta.multiply(amount)
        }

        return performanceTagValueCreator.absolute(profitAbsolute)
    }

    private fun relativeChange(
        current: BigDecimal,
        reference: BigDecimal
    ): BigDecimal {
        // A zero reference would make the division fail, so the change is reported as a scaled
        // zero instead.
        return if (reference.isZero()) {
            0.toScaledBigDecimal()
        } else {
            // The quotient keeps the scale of the scaled current, so it is scaled before dividing. With
            // 110.00 and 100.00 the quotient is 110.00, giving 110.00 − 100 = 10.00 percent.
            current.multiply(100.toScaledBigDecimal())
                .divide(reference, RoundingMode.HALF_EVEN)
                .subtract(100.toScaledBigDecimal())
        }
    }
}
