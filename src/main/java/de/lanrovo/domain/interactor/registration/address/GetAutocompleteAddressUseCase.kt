/*
 * Gives address autocomplete by passing the user's query text to the registration repository's
 * searchAddress.
 */
package de.lanrovo.domain.interactor.registration.address

import de.lanrovo.domain.model.user.AutocompleteAddress
import de.lanrovo.domain.repository.user.RegistrationRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class GetAutocompleteAddressUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    /**
     * The Single emits the whole list of suggestions at once, which may be empty, or it emits an
     * error.
     */
    operator fun invoke(query: String): Single<List<AutocompleteAddress>> =
        registrationRepository.searchAddress(query)
}
