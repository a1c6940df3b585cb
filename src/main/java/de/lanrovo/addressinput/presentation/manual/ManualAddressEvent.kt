package de.lanrovo.addressinput.presentation.manual

import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.common.feature.models.Region

/**
 * What the manual address screen asks its flow to do.
 */
sealed class ManualAddressEvent {

    data class AddressSubmitted(val address: UserAddress) : ManualAddressEvent()

    data object BackClicked : ManualAddressEvent()

    data object Closed : ManualAddressEvent()

    data class CountrySearchRequested(val selectedRegion: Region) : ManualAddressEvent()

    /**
     * Search for the address as typed so far, in the chosen country.
     */
    data class AutocompleteByAddress(val address: UserAddress?, val region: Region?) : ManualAddressEvent()
}
