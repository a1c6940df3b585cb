/*
 * Injectable callable that hands a TrackingDialogEvent to TrackingRepository.trackDialogOpen when
 * invoked like a function; it adds no checks and returns the repository's result.
 */
package de.lanrovo.common.core.tracking.interactor

import de.lanrovo.common.core.tracking.TrackingDialogEvent
import de.lanrovo.common.core.tracking.repository.TrackingRepository

import javax.inject.Inject

class TrackDialogOpenUseCase @Inject constructor(
    private val trackingRepository: TrackingRepository
) {
    operator fun invoke(trackingDialogEvent: TrackingDialogEvent) =
        trackingRepository.trackDialogOpen(trackingDialogEvent)
}
