package de.lanrovo.presentation.viewmodels.manualaddress

import de.lanrovo.domain.repository.user.AddressChangeRepository
import io.reactivex.rxjava3.core.Completable

class ChangeManualSubmitAddressUseCase(
    private val addressChangeRepository: AddressChangeRepository
) : SubmitAddressUseCase {

    /**
     * ignoreElements drops the values the repository emits, so this completes or fails together
     * with that stream.
     */
    override fun submit(address: SubmitAddressUseCase.SubmitAddress): Completable {
        return addressChangeRepository.setNewAddress(
            street = address.street,
            houseNumber = address.streetNumber,
            postalCode = address.postalCode,
            city = address.city,
            countryCode = address.country.rawValue
        ).ignoreElements()
    }
}
