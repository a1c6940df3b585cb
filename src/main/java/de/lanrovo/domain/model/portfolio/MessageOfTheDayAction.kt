/*
 * Pairs label text with an action that may be null.
 */
package de.lanrovo.domain.model.portfolio

import de.lanrovo.common.feature.models.timeline.AttributeAction

data class MessageOfTheDayAction(
    val actionText: String,
    val action: AttributeAction?,
)
