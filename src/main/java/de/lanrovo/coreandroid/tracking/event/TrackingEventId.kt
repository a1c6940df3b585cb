package de.lanrovo.coreandroid.tracking.event

import de.lanrovo.coreandroid.tracking.TrackingEvent

/** The name the event is tracked under; a screen's event names the screen. */
val TrackingEvent.id: String
    get() = firebaseId
