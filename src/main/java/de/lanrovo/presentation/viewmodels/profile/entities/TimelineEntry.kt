package de.lanrovo.presentation.viewmodels.profile.entities

import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.common.feature.models.timeline.ColoredTag
import de.lanrovo.presentation.models.AttributeStyle
import de.lanrovo.presentation.models.PerformanceTagValue

import java.util.Date

/**
 * Represents an item that should be displayed in a time line.
 */
sealed class TimelineEntry {

    data class TimelineAccountBalance(
        val actionLabel: String,
        val id: String,
        val items: List<TimelineAccountBalanceItem>,
        val timestamp: Long,
        val title: String,
        val totalChangeTitle: String,
        val totalChangeValue: PerformanceTagValue
    ) : TimelineEntry()

    /**
     * This extends TimelineEntry, so it can be listed as an entry on its own as well as inside
     * TimelineAccountBalance.items.
     */
    data class TimelineAccountBalanceItem(
        val detail: String,
        val title: String
    ) : TimelineEntry()

    /**
     * dueDate is private, so it is not readable but still counts in equality; this name also
     * shadows the domain TimelineEvent within TimelineEntry.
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
