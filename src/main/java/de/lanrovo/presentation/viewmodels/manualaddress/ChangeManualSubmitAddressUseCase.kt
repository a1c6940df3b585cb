/*
 * Sends a submitted address, with the country's rawValue, to the address change repository and
 * reports only completion or failure.
 */
package de.lanrovo.presentation.viewmodels.manualaddress

import de.lanrovo.domain.repository.user.AddressChangeRepository
import io.reactivex.rxjava3.core.Completable

class ChangeManualSubmitAddressUseCase(
    private val addressChangeRepository: AddressChangeRepository
) : SubmitAddressUseCase {

    override fun submit(address: SubmitAddressUseCase.SubmitAddress): Completable {
        // ignoreElements discards any emitted items and passes through completion or error.
        return addressChangeRepository.setNewAddress(
            address.street,
            address.streetNumber,
            address.postalCode,
            address.city,
            address.country.rawValue
        ).ignoreElements()
    }
}
