/*
 * Top-level timeline details payload, holding a list of timeline sections.
 */
package de.lanrovo.timeline.remote.models

import androidx.annotation.Keep

@Keep
data class TimelineDetailsApiModel(
    val sections: List<TimelineSectionApiModel>,
)
