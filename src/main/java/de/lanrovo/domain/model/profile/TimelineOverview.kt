/*
 * Pairs a list of timeline items with the Cursors that are kept alongside them.
 */
package de.lanrovo.domain.model.profile

import de.lanrovo.domain.model.Cursors

data class TimelineOverview(
    val data: List<TimelineEventType>,
    val cursors: Cursors
)
