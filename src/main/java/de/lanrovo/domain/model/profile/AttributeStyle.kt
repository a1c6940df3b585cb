/*
 * Pairs an Int location and length with a type string and an optional action.
 */
package de.lanrovo.domain.model.profile

import de.lanrovo.common.feature.models.timeline.AttributeAction

data class AttributeStyle(
    val location: Int,
    val length: Int,
    val type: String,
    val action: AttributeAction?
)
