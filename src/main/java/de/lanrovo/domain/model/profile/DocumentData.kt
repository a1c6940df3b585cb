/*
 * Holds a titled document with detail text and an optional action, usable as a section entry.
 */
package de.lanrovo.domain.model.profile

import de.lanrovo.common.feature.models.timeline.AttributeAction

data class DocumentData(
    val title: String,
    val detail: String,
    val action: AttributeAction?
) : TimelineDetailSections()
