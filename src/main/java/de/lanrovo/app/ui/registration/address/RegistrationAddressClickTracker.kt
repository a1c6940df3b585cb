/*
 * Reports address-screen clicks through TrackClickEventUseCase, sending the manual entry click as
 * AddressManualEntryButton under a fixed screen name.
 */
package de.lanrovo.app.ui.registration.address

import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase

class RegistrationAddressClickTracker(
    private val trackClickEventUseCase: TrackClickEventUseCase,
) : AddressClickTracker {
    override fun getScreenName(): String = "registration_address_autocomplete"

    override fun manualEntryClicked() {
        trackClickEventUseCase(
            TrackingClickEvent.AddressManualEntryButton,
        )
    }
}
