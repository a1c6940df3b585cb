/*
 * Feeds the birthplace country search with the list from GetBirthplaceCountryList, through the
 * countries hook of CountryListSearchUseCase.
 */
package de.lanrovo.onboarding.v2.impl.birthplace.domain.usecase

import de.lanrovo.countrysearch.v2.domain.CountryListSearchUseCase
import de.lanrovo.domain.interactor.countries.GetBirthplaceCountryList
import de.lanrovo.domain.model.user.Country
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

/**
 * The countries one may be born in.
 */
class CountrySearchUseCase @Inject constructor(
    private val getBirthplaceCountryList: GetBirthplaceCountryList,
) : CountryListSearchUseCase() {

    /**
     * Returns a Maybe, so the list may also be absent.
     */
    override fun countries(): Maybe<List<Country>> = getBirthplaceCountryList()
}
