/*
 * Adds one citizenship by sending a country Region to the registration repository's
 * sendCitizenship.
 */
package de.lanrovo.domain.interactor.registration.citizenship

import de.lanrovo.common.feature.models.Region
import de.lanrovo.domain.repository.user.RegistrationRepository

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject

class AddCitizenship @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    /**
     * The parameter is called countryCode but has the type Region.
     */
    operator fun invoke(countryCode: Region): Completable =
        registrationRepository.sendCitizenship(countryCode)
}
