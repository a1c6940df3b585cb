/*
 * A timeline event with a title, an action label, a Long timestamp, a list of balance items and a
 * total change.
 */
package de.lanrovo.domain.model.profile

data class TimelineAccountBalance(
    val actionLabel: String,
    val id: String,
    val items: List<TimelineAccountBalanceItem>,
    val timestamp: Long,
    val title: String,
    val totalChange: TimelineTotalChange
) : TimelineEventType
