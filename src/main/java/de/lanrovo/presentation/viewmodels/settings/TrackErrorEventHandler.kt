/*
 * Function object that forwards each tracking error event directly to the track-error use case, so
 * it can be passed wherever a plain lambda is expected.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.core.tracking.TrackingErrorEvent
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase

internal class TrackErrorEventHandler(private val trackErrorEventUseCase: TrackErrorEventUseCase) :
    (TrackingErrorEvent) -> Unit {
    override fun invoke(event: TrackingErrorEvent) = trackErrorEventUseCase(event)
}
