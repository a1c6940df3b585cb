/*
 * Sealed set of history time spans, each tagged with a fixed range string such as "1d" or "max".
 */
package de.lanrovo.data.models

import java.util.Date

sealed class AggregateHistoryRange(val range: String) {
    object OneDay : AggregateHistoryRange("1d")
    object FiveDays : AggregateHistoryRange("5d")
    object OneMonth : AggregateHistoryRange("1m")
    object ThreeMonth : AggregateHistoryRange("3m")
    object SixMonth : AggregateHistoryRange("6m")
    object OneYear : AggregateHistoryRange("1y")
    object FiveYears : AggregateHistoryRange("5y")
    object Max : AggregateHistoryRange("max")

    /**
     * A data class rather than an object, so each instance carries its own date and compares by
     * it.
     */
    data class LastDay(val date: Date) : AggregateHistoryRange("lastDay")
}
