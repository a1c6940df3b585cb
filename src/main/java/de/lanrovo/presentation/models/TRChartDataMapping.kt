/*
 * Builds TRChartData from an aggregate history, deriving the time span per point and, for a
 * growing chart, how many slots the full session should hold.
 */
@file:JvmName("TRChartDataKt")

package de.lanrovo.presentation.models

import de.lanrovo.domain.model.quotes.AggregateHistory
import java.math.BigDecimal

fun AggregateHistory?.translateToChartData(
    previousClose: BigDecimal? = null,
    showGrowingChart: Boolean = false
): TRChartData {
    // A null or empty history returns a default empty chart early; past this point the receiver is
    // non-null.
    val chartDataEntries =
        if (this == null || aggregates.isEmpty()) return TRChartData()
        else
            aggregates.map { aggregate ->
                ChartDataEntry(
                    open = aggregate.open,
                    close = aggregate.close,
                    adjValue = aggregate.adjValue,
                    timestamp = aggregate.time
                )
            }

    val startTime = aggregates.firstOrNull()?.time ?: 0L
    var maxEntries = chartDataEntries.size.toLong().coerceAtLeast(1L)
    // Average time span per entry, e.g. start 0, end 100 and 10 entries give 10.
    val resolution = ((lastAggregateEndTime - startTime) / maxEntries)

    if (showGrowingChart) {
        (if (resolution > 0) expectedClosingTime - startTime else null)?.let { expecting ->
            (expecting / resolution).let { maxIndexCount ->
                if (maxIndexCount > chartDataEntries.size) {
                    // Widens the x-axis only when the span up to expectedClosingTime needs more
                    // slots; with resolution 10 and a closing time of 200 that is 20 slots.
                    maxEntries = maxIndexCount
                }
            }
        }
    }

    return TRChartData(chartDataEntries, maxEntries, previousClose, resolution)
}
