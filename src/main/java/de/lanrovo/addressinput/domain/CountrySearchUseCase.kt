/*
 * Supplies the country search with the registration country list. Each entry keeps its name and
 * region, and the other Country fields are set to null and false. The Single list is turned into a
 * Maybe, which therefore always yields the list or an error and never completes empty.
 */
package de.lanrovo.addressinput.domain

import de.lanrovo.countrysearch.v2.domain.CountryListSearchUseCase
import de.lanrovo.domain.interactor.countries.GetRegistrationCountryList
import de.lanrovo.domain.model.user.Country
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

/**
 * The countries an address may lie in: those where customers are accepted.
 */
class CountrySearchUseCase @Inject constructor(
    private val getRegistrationCountryList: GetRegistrationCountryList,
) : CountryListSearchUseCase() {

    override fun countries(): Maybe<List<Country>> = getRegistrationCountryList()
        .map { countries -> countries.map { Country(it.name, it.region, null, false, false) } }
        .toMaybe()
}
