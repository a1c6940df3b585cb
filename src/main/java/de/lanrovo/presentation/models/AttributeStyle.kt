/*
 * Presentation-layer style span covering a length of text from a location, with an optional
 * action.
 */
package de.lanrovo.presentation.models

import de.lanrovo.common.feature.models.timeline.AttributeAction

data class AttributeStyle(
    val location: Int,
    val length: Int,
    val type: String,
    val action: AttributeAction?,
)
