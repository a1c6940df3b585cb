/*
 * Fetches the countries in which registration is available as a Single, which unlike the
 * Maybe-based country lists always yields one list or an error.
 */
package de.lanrovo.domain.interactor.countries

import de.lanrovo.common.feature.models.api.RegistrationCountry
import de.lanrovo.domain.repository.user.RegistrationRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetRegistrationCountryList @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {

    operator fun invoke(): Single<List<RegistrationCountry>> {
        return registrationRepository.getRegistrationAvailableCountryList()
    }
}
