/*
 * Sends the user's birthplace text together with the country of birth as a Region to the
 * registration repository.
 */
package de.lanrovo.domain.interactor.registration.birthplace

import de.lanrovo.common.feature.models.Region
import de.lanrovo.domain.repository.user.RegistrationRepository

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject

class SendBirthplaceUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    /**
     * Both values are passed on unchanged, and the Completable finishes or fails with no result.
     */
    operator fun invoke(birthplace: String, birthCountry: Region): Completable =
        registrationRepository.sendBirthplace(birthplace, birthCountry)
}
