/*
 * Wraps a list of ActionButton values as one TimelineDetailSections entry.
 */
package de.lanrovo.domain.model.profile

data class ActionButtonsEntry(
    val data: List<ActionButton>
) : TimelineDetailSections()
