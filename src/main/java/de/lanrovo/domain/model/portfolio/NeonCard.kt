/*
 * Immutable card with display text, an icon, a creation timestamp, an optional action with its
 * label, and attribute styles.
 */
package de.lanrovo.domain.model.portfolio

import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.domain.model.profile.AttributeStyle

data class NeonCard(
    val id: String,
    val icon: String,
    val title: String,
    val text: String,
    val createdAt: Long,
    val actionText: String?,
    val action: AttributeAction?,
    val attributes: List<AttributeStyle>
)
