/*
 * Closed set of three singleton trend directions, so a when over it needs no else.
 */
package de.lanrovo.domain.model.quotes

sealed class PerformanceTrend {
    object Upward : PerformanceTrend()
    object Downward : PerformanceTrend()
    object Neutral : PerformanceTrend()
}
