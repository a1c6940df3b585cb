/*
 * Text section model: body text is required, title may be null.
 */
package de.lanrovo.timeline.remote.models

import androidx.annotation.Keep

@Keep
data class TimelineTextSectionApiModel(
    val title: String?,
    val text: String
) : TimelineSectionApiModel()
