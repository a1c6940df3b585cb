/*
 * One timeline entry as plain data: a timestamp, an optional due date, display text and icon,
 * optional cash figures, action, attributes and tag, and a month string.
 */
package de.lanrovo.domain.model.profile

import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.common.feature.models.timeline.ColoredTag
import java.math.BigDecimal

data class TimelineEvent(
    val id: String,
    val timestamp: Long,
    val dueDate: Long?,
    val icon: String,
    val title: String,
    val body: String,
    val cashBalance: BigDecimal?,
    val cashChangeAmount: BigDecimal?,
    val action: AttributeAction?,
    val attributes: List<AttributeStyle>?,
    val month: String,
    val coloredTag: ColoredTag?
): TimelineEventType
