/*
 * Defines a closed set of history time ranges: fixed-length singletons, plus LastDay, which
 * carries a specific date.
 */
package de.lanrovo.common.feature.domain.model

import java.util.Date

sealed class HistoryRange {

    object OneDay: HistoryRange()

    object FiveDays: HistoryRange()

    object OneMonth: HistoryRange()

    object ThreeMonth: HistoryRange()

    object SixMonth: HistoryRange()

    object OneYear: HistoryRange()

    object FiveYears: HistoryRange()

    object Max: HistoryRange()

    data class LastDay(val date: Date) : HistoryRange()
}
