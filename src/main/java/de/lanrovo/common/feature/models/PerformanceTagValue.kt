/*
 * Pairs a display-ready performance string with the PerformanceIndicator that accompanies it.
 */
package de.lanrovo.common.feature.models

data class PerformanceTagValue(
    val formattedValue: String,
    val indicator: PerformanceIndicator
)
