/*
 * Injectable callable that forwards the chosen HistoryRange to TrackingRepository.trackChartRange,
 * adding no logic and returning the repository's result unchanged.
 */
package de.lanrovo.common.core.tracking.interactor

import de.lanrovo.common.core.tracking.repository.TrackingRepository
import de.lanrovo.common.feature.domain.model.HistoryRange

import javax.inject.Inject

class TrackChartRangeUseCase @Inject constructor(
    private val trackingRepository: TrackingRepository
) {
    operator fun invoke(chartRange: HistoryRange) =
        trackingRepository.trackChartRange(chartRange)
}
