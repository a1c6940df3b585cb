/*
 * Classifies a BigDecimal by its sign into a trend, and JvmName fixes the Java-visible class name.
 */
@file:JvmName("PerformanceTrendKt")

package de.lanrovo.domain.model.quotes

import java.math.BigDecimal

fun BigDecimal.asPerformanceTrend(): PerformanceTrend {
    return when {
        // These operators use compareTo, which ignores scale, so 0.00 falls through to Neutral.
        this > BigDecimal.ZERO -> PerformanceTrend.Upward
        this < BigDecimal.ZERO -> PerformanceTrend.Downward
        else -> PerformanceTrend.Neutral
    }
}
