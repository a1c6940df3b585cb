package de.lanrovo.coreandroid.tracking

import javax.inject.Inject

/**
 * Provides the possibility to track simple events. If the event requires some high level parameter, there should be a dedicated function in [TrackingManager]
 */
class SimpleTrackingManager @Inject constructor(private val trackingManager: TrackingManager) {
    /**
     * The screen is always null here, so only the firebase id and params reach the tracker.
     */
    fun track(event: TrackingEvent) {
        trackingManager.trackEvent(
            screen = null,
            eventName = event.firebaseId,
            params = event.params
        )
    }
}
