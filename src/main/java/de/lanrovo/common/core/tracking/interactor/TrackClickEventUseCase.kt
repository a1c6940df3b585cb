/*
 * Injectable callable that hands a TrackingClickEvent to TrackingRepository.trackClickEvent when
 * invoked like a function; it adds no checks and returns the repository's result.
 */
package de.lanrovo.common.core.tracking.interactor

import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.repository.TrackingRepository

import javax.inject.Inject

class TrackClickEventUseCase @Inject constructor(
    private val trackingRepository: TrackingRepository
) {
    operator fun invoke(trackingClickEvent: TrackingClickEvent) =
        trackingRepository.trackClickEvent(trackingClickEvent)
}
