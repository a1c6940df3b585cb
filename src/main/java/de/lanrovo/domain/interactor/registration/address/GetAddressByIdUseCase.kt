/*
 * Turns a place identifier into a full Address by handing it to the registration repository, and
 * gives back the Single that the repository returns.
 */
package de.lanrovo.domain.interactor.registration.address

import de.lanrovo.common.feature.settings.domain.Address
import de.lanrovo.domain.repository.user.RegistrationRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class GetAddressByIdUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    /**
     * The placeId is passed through with no checks, so an empty or unknown id is handled by the
     * repository.
     */
    operator fun invoke(placeId: String): Single<Address> = registrationRepository.getAddressById(
        placeId
    )
}
