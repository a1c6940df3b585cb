package de.lanrovo.coreandroid.tracking

/**
 * For one time events that don't require any contextual parameters
 * Represents a one line call to the firebase analytics
 */
data class TrackingEvent(val firebaseId: String, val params: Map<String, Any>? = null)
