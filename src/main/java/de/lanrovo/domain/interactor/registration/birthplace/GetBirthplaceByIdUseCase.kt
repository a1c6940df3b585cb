/*
 * Turns the placeId of a chosen birthplace suggestion into a full Birthplace through the
 * registration repository.
 */
package de.lanrovo.domain.interactor.registration.birthplace

import de.lanrovo.domain.model.user.Birthplace
import de.lanrovo.domain.repository.user.RegistrationRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class GetBirthplaceByIdUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    /**
     * The id is passed on without checks, and the Single emits exactly one Birthplace or an error.
     */
    operator fun invoke(placeId: String): Single<Birthplace> = registrationRepository.getBirthplaceById(
        placeId
    )
}
