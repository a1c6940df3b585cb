/*
 * Immutable presentation data for one timeline action, built from a domain event by
 * toTimelineActionItem; id and cashBalance are private, so outside code cannot read them, though
 * equality, copy and toString still include them.
 */
package de.lanrovo.presentation.viewmodels.profile.entities

import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.common.feature.models.timeline.ColoredTag
import de.lanrovo.presentation.models.AttributeStyle

import java.math.BigDecimal

data class TimelineActionItem(
    private val id: String,
    val timestamp: Long,
    val title: String,
    val action: AttributeAction?,
    val attributes: List<AttributeStyle>?,
    val body: String,
    private val cashBalance: BigDecimal?,
    val dueDate: Long?,
    val icon: String?,
    val coloredTag: ColoredTag?
)
