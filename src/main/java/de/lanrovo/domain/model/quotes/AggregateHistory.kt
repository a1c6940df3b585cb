/*
 * Immutable container that pairs a list of aggregate bars with two Long time values.
 */
package de.lanrovo.domain.model.quotes

data class AggregateHistory(
    val aggregates: List<AggregateHistoryBar>,
    val expectedClosingTime: Long,
    val lastAggregateEndTime: Long,
)
