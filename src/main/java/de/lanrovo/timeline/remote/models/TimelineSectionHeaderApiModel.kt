/*
 * Header section model with a title and header data; its action may be null.
 */
package de.lanrovo.timeline.remote.models

import androidx.annotation.Keep

@Keep
data class TimelineSectionHeaderApiModel(
    val title: String,
    val data: TimelineHeaderDataApiModel,
    val action: TimelineActionApiModel?
) : TimelineSectionApiModel()
