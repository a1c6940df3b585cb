/*
 * Entry point for the TrackingEvent subtypes: invoking it forwards the event to
 * TrackingRepository.trackEvent and returns that call's result.
 */
package de.lanrovo.common.core.tracking.interactor

import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.repository.TrackingRepository

import javax.inject.Inject

class TrackEventUseCase @Inject constructor(
    private val trackingRepository: TrackingRepository
) {
    operator fun invoke(trackingEvent: TrackingEvent) =
        trackingRepository.trackEvent(trackingEvent)
}
