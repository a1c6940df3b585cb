/*
 * A detail section holding text; the title, attributes and style may each be null.
 */
package de.lanrovo.domain.model.profile

data class TextEntry(
    val type: String,
    val title: String?,
    val text: String,
    val attributes: List<AttributeStyle>?,
    val style: String?
) : TimelineDetailSections()
