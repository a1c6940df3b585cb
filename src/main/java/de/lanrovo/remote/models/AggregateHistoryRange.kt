/*
 * Lists the history ranges that can be requested, each carrying its code string in range. LastDay
 * is the only data class, because it also holds a date; the other ranges are singletons.
 */
package de.lanrovo.remote.models

import androidx.annotation.Keep

import java.util.Date

@Keep
sealed class AggregateHistoryRange constructor(val range: String) {
    object OneDay : AggregateHistoryRange("1d")
    object FiveDays : AggregateHistoryRange("5d")
    object OneMonth : AggregateHistoryRange("1m")
    object ThreeMonth : AggregateHistoryRange("3m")
    data class LastDay(val date: Date) : AggregateHistoryRange("lastDay")
    object SixMonth : AggregateHistoryRange("6m")
    object OneYear : AggregateHistoryRange("1y")
    object FiveYears : AggregateHistoryRange("5y")
    object Max : AggregateHistoryRange("max")
}
