/*
 * Pairs a formatted performance value with its up or down direction.
 */
package de.lanrovo.presentation.models

data class PerformanceTagValue(
    val formattedValue: String,
    val indicator: PerformanceIndicator,
)
