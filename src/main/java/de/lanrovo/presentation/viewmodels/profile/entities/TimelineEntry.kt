/*
 * Turns domain timeline events and account balances into presentation TimelineEntry values,
 * formatting money with a PriceFormatter and the total change with a PerformanceTagValueCreator.
 * toTimelineItemList maps each list an Observable emits through toTimelineEntry, which picks the
 * branch by domain type. An unparseable month is logged, not thrown.
 */
package de.lanrovo.presentation.viewmodels.profile.entities

import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.common.feature.models.timeline.ColoredTag
import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.domain.model.profile.TimelineAccountBalance
import de.lanrovo.domain.model.profile.TimelineAccountBalanceItem
import de.lanrovo.domain.model.profile.TimelineEvent
import de.lanrovo.domain.model.profile.TimelineEventType
import de.lanrovo.presentation.mapper.PerformanceTagValueCreator
import de.lanrovo.presentation.models.AttributeStyle
import de.lanrovo.presentation.models.PerformanceTagValue
import de.lanrovo.presentation.models.toAttributeStyle
import de.lanrovo.presentation.utils.PriceFormatter
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Represents an item that should be displayed in a time line.
 */
sealed class TimelineEntry {

    /**
     * Account balance card; totalChangeValue holds the domain relative change already multiplied
     * by 100 in toTimelineEntry.
     */
    data class TimelineAccountBalance(
        val actionLabel: String,
        val id: String,
        val items: List<TimelineAccountBalanceItem>,
        val timestamp: Long,
        val title: String,
        val totalChangeTitle: String,
        val totalChangeValue: PerformanceTagValue
    ) : TimelineEntry()

    data class TimelineAccountBalanceItem(
        val detail: String,
        val title: String
    ) : TimelineEntry()

    /**
     * Cash arrives preformatted and month already parsed; dueDate is kept unscaled, unlike
     * TimelineActionItem, and is private.
     */
    data class TimelineEvent(
        val id: String,
        val timestamp: Long,
        val title: String,
        val action: AttributeAction?,
        val attributes: List<AttributeStyle>?,
        val body: String,
        val cash: String?,
        private val dueDate: Long?,
        val icon: String?,
        val month: Date,
        val coloredTag: ColoredTag?
    ) : TimelineEntry()
}

/**
 * Branches on the imported domain types, not the same-named nested entries. Relative change is
 * multiplied by 100, so 0.05 becomes 5.00; a null cashChangeAmount leaves cash null.
 */
fun TimelineEventType.toTimelineEntry(
    priceFormatter: PriceFormatter,
    performanceTagValueCreator: PerformanceTagValueCreator
): TimelineEntry = when (this) {
    is TimelineAccountBalance -> TimelineEntry.TimelineAccountBalance(
        actionLabel = actionLabel,
        id = id,
        items = items.map { it.toAccountBalanceItem(priceFormatter) },
        timestamp = timestamp,
        title = title,
        totalChangeTitle = totalChange.title,
        totalChangeValue = performanceTagValueCreator.relative(totalChange.relative.multiply(BigDecimal.valueOf(100)))
    )
    is TimelineEvent -> TimelineEntry.TimelineEvent(
        id = id,
        timestamp = timestamp,
        title = title,
        action = action,
        attributes = attributes?.map { it.toAttributeStyle() },
        body = body,
        cash = cashChangeAmount?.let { priceFormatter(it) },
        dueDate = dueDate,
        icon = icon,
        month = transformDate(month),
        coloredTag = coloredTag
    )
}

fun Observable<List<TimelineEventType>>.toTimelineItemList(
    formatter: PriceFormatter,
    performanceTagValueCreator: PerformanceTagValueCreator
): Observable<List<TimelineEntry>> =
    mapList {
        // The same formatter and creator are shared by every event of every emitted list.
        it.toTimelineEntry(formatter, performanceTagValueCreator)
    }

/**
 * Only detail goes through the formatter; title is copied as is.
 */
fun TimelineAccountBalanceItem.toAccountBalanceItem(former: PriceFormatter) =
    TimelineEntry.TimelineAccountBalanceItem(
        detail = former(detail),
        title = title
    )

// Parses a month string of the form yyyy-MM in the device locale, falling back to the current date on failure
private fun transformDate(month: String): Date =
    try {
        // A new formatter per call keeps no parsing state shared between calls.
        val originalFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        // parse throws ParseException instead of returning null, so the !! only narrows the
        // platform type.
        originalFormat.parse(month)!!
    } catch (e: ParseException) {
        // Only ParseException is caught; other exceptions still reach the caller.
        Timber.e(e)
        Date()
    }
