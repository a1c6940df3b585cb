/*
 * Gives birthplace autocomplete by passing the query text to the registration repository's
 * searchBirthplace, which returns AutocompleteAddress suggestions.
 */
package de.lanrovo.domain.interactor.registration.birthplace

import de.lanrovo.domain.model.user.AutocompleteAddress
import de.lanrovo.domain.repository.user.RegistrationRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class GetAutocompleteBirthplaceUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    /**
     * The suggestions use the same AutocompleteAddress model as the address search.
     */
    operator fun invoke(query: String): Single<List<AutocompleteAddress>> =
        registrationRepository.searchBirthplace(query)
}
