/*
 * Fetches the countries that can be chosen as a citizenship by returning the repository's Maybe
 * unchanged, so an empty completion passes straight through to subscribers.
 */
package de.lanrovo.domain.interactor.countries

import de.lanrovo.domain.model.user.Country
import de.lanrovo.domain.repository.user.CountriesRepository
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

class GetCitizenshipCountryList @Inject constructor(
    private val countriesRepository: CountriesRepository
) {

    operator fun invoke(): Maybe<List<Country>> {
        return countriesRepository.getCitizenshipCountryList()
    }
}
