/*
 * Injectable callable that passes the disable flag straight to TrackingRepository.disableAnalytics
 * and returns whatever that call returns.
 */
package de.lanrovo.common.core.tracking.interactor

import de.lanrovo.common.core.tracking.repository.TrackingRepository

import javax.inject.Inject

class DisableTrackingUseCase @Inject constructor(
    private val trackingRepository: TrackingRepository
) {
    operator fun invoke(disabled: Boolean) = trackingRepository.disableAnalytics(disabled)
}
