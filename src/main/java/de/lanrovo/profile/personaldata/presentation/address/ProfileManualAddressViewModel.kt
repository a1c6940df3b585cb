/*
 * Connects the shared manual address form to the profile's address change: submit sends the
 * entered fields through AddressChangeRepository.
 */
package de.lanrovo.profile.personaldata.presentation.address

import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.addressinput.presentation.manual.ManualAddressViewModel
import de.lanrovo.domain.repository.user.AddressChangeRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * The new address of the customer, sent as an address change.
 */
class ProfileManualAddressViewModel @Inject constructor(
    private val addressChangeRepository: AddressChangeRepository,
) : ManualAddressViewModel() {

    /**
     * The country is sent as its rawValue. firstOrError takes only the first emission, and fails
     * if the stream ends empty; ignoreElement then reports completion without the value.
     */
    override fun submit(address: UserAddress): Completable = addressChangeRepository
        .setNewAddress(address.street, address.houseNumber, address.postalCode, address.city, address.country.rawValue)
        .firstOrError()
        .ignoreElement()
}
