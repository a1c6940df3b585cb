/*
 * Pairs a type string with one timeline item, and that item may be null.
 */
package de.lanrovo.domain.model.profile

data class TimelineType(
    val type:String,
    val data: TimelineEventType?
)
