/*
 * Gives the shared country search its country list from GetCitizenshipCountryList.
 */
package de.lanrovo.profile.personaldata.presentation.citizenship

import de.lanrovo.countrysearch.v2.domain.CountryListSearchUseCase
import de.lanrovo.domain.interactor.countries.GetCitizenshipCountryList
import de.lanrovo.domain.model.user.Country
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

/**
 * The countries a citizenship may be of.
 */
class CountrySearchUseCase @Inject constructor(
    private val getCitizenshipCountryList: GetCitizenshipCountryList,
) : CountryListSearchUseCase() {

    /**
     * The use case's Maybe is returned as it is, with no filtering or sorting here.
     */
    override fun countries(): Maybe<List<Country>> = getCitizenshipCountryList()
}
