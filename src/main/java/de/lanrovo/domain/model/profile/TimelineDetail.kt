/*
 * Detail content for one id: a title, a subtitle and an ordered list of sections.
 */
package de.lanrovo.domain.model.profile

data class TimelineDetail(
    val id: String,
    val titleText: String,
    val subtitleText: String,
    val sections: List<TimelineDetailSections>
)
