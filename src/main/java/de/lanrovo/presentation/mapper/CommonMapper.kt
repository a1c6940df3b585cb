/*
 * Translates a presentation chart range into the matching domain history range, one case for one
 * case.
 */
package de.lanrovo.presentation.mapper

import de.lanrovo.common.feature.domain.model.HistoryRange
import de.lanrovo.presentation.models.ChartRange

/**
 * The when has no else branch, so a new ChartRange case fails to compile here until it is mapped;
 * LastDay passes its date on unchanged.
 */
internal fun ChartRange.mapToHistoryRange(): HistoryRange = when(this) {
	ChartRange.OneDay -> HistoryRange.OneDay
	ChartRange.FiveDays -> HistoryRange.FiveDays
	ChartRange.OneMonth -> HistoryRange.OneMonth
	ChartRange.ThreeMonth -> HistoryRange.ThreeMonth
	ChartRange.SixMonth -> HistoryRange.SixMonth
	ChartRange.OneYear -> HistoryRange.OneYear
	ChartRange.FiveYears -> HistoryRange.FiveYears
	ChartRange.Max -> HistoryRange.Max
	is ChartRange.LastDay -> HistoryRange.LastDay(date)
}
