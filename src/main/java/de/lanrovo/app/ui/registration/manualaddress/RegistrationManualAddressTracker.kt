/*
 * Maps the two manual-address button taps in registration onto fixed click events, each forwarded
 * unchanged to the injected tracking use case without extra data.
 */
package de.lanrovo.app.ui.registration.manualaddress

import de.lanrovo.app.ui.shared.manualaddress.ManualAddressTracker
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase

class RegistrationManualAddressTracker(
    private val trackClickEventUseCase: TrackClickEventUseCase
) : ManualAddressTracker {
    override fun trackNextButtonClicked() {
        trackClickEventUseCase(TrackingClickEvent.NextButton)
    }

    override fun trackActionButtonClicked() {
        trackClickEventUseCase(TrackingClickEvent.ActionButton)
    }
}
