/*
 * Holds chart points with the previous close and derives the y-axis range, the reference tag line
 * and the trend from them. Every derived value is recomputed on each access.
 */
package de.lanrovo.presentation.models

import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import java.math.BigDecimal

data class TRChartData(
    val entries: List<ChartDataEntry> = ArrayList(),
    val maxEntries: Long = 0L,
    val previousClose: BigDecimal? = null,
    val resolution: Long = 0L,
) {
    /**
     * Lowest adjustedValue, or scaled zero with no entries, pulled down to tagLineValue so the tag
     * line stays in range; e.g. values 5 and 7 with previousClose 4 give 4.
     */
    val min: BigDecimal
        get() =
            entries
                .map { it.adjustedValue }
                .minOrNull()
                .let { minFromChart ->
                    minFromChart ?: 0.toScaledBigDecimal()
                }
                .let { minValueFromChart ->
                    tagLineValue.let { tagLine ->
                        if (tagLine < minValueFromChart) tagLine
                        else minValueFromChart
                    }
                }

    /**
     * Mirror of min: the highest adjustedValue or zero, raised to tagLineValue if that is higher.
     */
    val max: BigDecimal
        get() =
            entries
                .map { it.adjustedValue }
                .maxOrNull()
                .let { maxFromChart ->
                    maxFromChart ?: 0.toScaledBigDecimal()
                }
                .let { maxValueFromChart ->
                    tagLineValue.let { tagLine ->
                        if (tagLine > maxValueFromChart) tagLine
                        else maxValueFromChart
                    }
                }

    /**
     * Compares the last close, not its adjustedValue, with the tag line; an empty chart counts as
     * upward.
     */
    val isUpwardTrend: Boolean
        get() = entries.lastOrNull()?.let { latestEntry -> latestEntry.close >= tagLineValue } ?: true

    val tagLineValue: BigDecimal
        get() = previousClose ?: entries.firstOrNull()?.adjustedValue ?: 0.toScaledBigDecimal()
}
