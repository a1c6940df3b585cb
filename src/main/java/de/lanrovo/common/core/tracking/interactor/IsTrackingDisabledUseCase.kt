/*
 * Reports whether tracking is off by negating TrackingRepository.isTrackingEnabled, so true means
 * disabled.
 */
package de.lanrovo.common.core.tracking.interactor

import de.lanrovo.common.core.tracking.repository.TrackingRepository

import javax.inject.Inject

class IsTrackingDisabledUseCase @Inject constructor(
    private val trackingRepository: TrackingRepository
) {
    operator fun invoke(): Boolean = !trackingRepository.isTrackingEnabled()
}
