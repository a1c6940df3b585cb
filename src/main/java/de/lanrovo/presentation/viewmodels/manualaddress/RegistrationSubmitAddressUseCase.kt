/*
 * Implements SubmitAddressUseCase by passing each address field by name to SendAddressUseCase,
 * with streetNumber sent as houseNo. It returns that call's Completable unchanged.
 */
package de.lanrovo.presentation.viewmodels.manualaddress

import de.lanrovo.domain.interactor.registration.address.SendAddressUseCase
import io.reactivex.rxjava3.core.Completable

class RegistrationSubmitAddressUseCase(
    private val sendAddressUseCase: SendAddressUseCase
) : SubmitAddressUseCase {
    override fun submit(address: SubmitAddressUseCase.SubmitAddress): Completable =
        sendAddressUseCase(
            street = address.street,
            houseNo = address.streetNumber,
            postalCode = address.postalCode,
            city = address.city,
            country = address.country
        )
}
