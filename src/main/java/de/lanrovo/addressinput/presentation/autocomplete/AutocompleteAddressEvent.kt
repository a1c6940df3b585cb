package de.lanrovo.addressinput.presentation.autocomplete

import de.lanrovo.addressinput.presentation.UserAddress

/**
 * What the address search asks its flow to do.
 */
sealed class AutocompleteAddressEvent {

    data object ManualInputRequested : AutocompleteAddressEvent()

    data class AddressIdSelected(val addressId: String) : AutocompleteAddressEvent()

    data class AddressSelected(val address: UserAddress) : AutocompleteAddressEvent()
}
