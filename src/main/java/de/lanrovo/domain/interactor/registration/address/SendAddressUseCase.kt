/*
 * Sends a postal address, made of street, house number, postal code, city and country Region, to
 * the registration repository as a single call.
 */
package de.lanrovo.domain.interactor.registration.address

import de.lanrovo.common.feature.models.Region
import de.lanrovo.domain.repository.user.RegistrationRepository

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject

class SendAddressUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {

    /**
     * All five values are passed in the same order without any checks, and the Completable only
     * finishes or fails.
     */
    operator fun invoke(
        street: String,
        houseNo: String,
        postalCode: String,
        city: String,
        country: Region,
    ): Completable = registrationRepository.sendAddress(street, houseNo, postalCode, city, country)

}
