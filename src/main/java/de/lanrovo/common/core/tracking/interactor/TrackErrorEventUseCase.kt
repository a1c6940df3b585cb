/*
 * Injectable callable that forwards a TrackingErrorEvent to TrackingRepository.trackErrorEvent
 * unchanged and returns that call's result, with no filtering or checks.
 */
package de.lanrovo.common.core.tracking.interactor

import de.lanrovo.common.core.tracking.TrackingErrorEvent
import de.lanrovo.common.core.tracking.repository.TrackingRepository

import javax.inject.Inject

class TrackErrorEventUseCase @Inject constructor(
    private val trackingRepository: TrackingRepository
) {
    operator fun invoke(errorEvent: TrackingErrorEvent) =
        trackingRepository.trackErrorEvent(errorEvent)
}
