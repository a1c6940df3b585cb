/*
 * Turns raw prices or domain performance trends into PriceChangeIndicator values. The stream
 * version pairs each distinct price with its difference from the previous one. It emits only from
 * the second distinct price on.
 */
@file:JvmName("PriceChangeIndicatorKt")

package de.lanrovo.presentation.models

import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.domain.model.quotes.PerformanceTrend
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal

internal fun Observable<BigDecimal>.mapToPriceChangeIndicator(): Observable<PriceChangeIndicator> {
    // Example: prices 10, 10, 12, 11 become pairs (10,0), (12,2), (11,-1), giving Neutral, Upward,
    // Downward. skip(1) then drops the seed's Neutral.
    return distinctUntilChanged()
        .map { Pair(it, 0.toScaledBigDecimal()) }
        .scan { acc, pricePair ->
            val (newPrice, _) = pricePair
            val (previousPrice, _) = acc

            pricePair.copy(second = newPrice - previousPrice)
        }
        .map { it.second.asPriceChangeIndicatorPerformance() }
        .skip(1)
}

fun BigDecimal.asPriceChangeIndicatorPerformance(): PriceChangeIndicator {
    return when {
        // compareTo ignores scale, so 0.00 counts as zero and yields Neutral.
        compareTo(BigDecimal.ZERO) > 0 -> PriceChangeIndicator.Upward
        compareTo(BigDecimal.ZERO) < 0 -> PriceChangeIndicator.Downward
        else -> PriceChangeIndicator.Neutral
    }
}

internal fun PerformanceTrend.mapToPriceChangeIndicator(): PriceChangeIndicator {
    return when (this) {
        is PerformanceTrend.Upward -> PriceChangeIndicator.Upward
        is PerformanceTrend.Downward -> PriceChangeIndicator.Downward
        is PerformanceTrend.Neutral -> PriceChangeIndicator.Neutral
    }
}
