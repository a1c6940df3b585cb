/*
 * Groups TimelineEvent items under a type and title as a TimelineDetailSections entry.
 */
package de.lanrovo.domain.model.profile

data class HistoryEntry(
    val type: String,
    val title: String,
    val data: List<TimelineEvent>
) : TimelineDetailSections()
