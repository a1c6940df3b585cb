package de.lanrovo.onboarding.v2.impl.taxresidency.domain.usecase.countrysearch

import de.lanrovo.countrysearch.v2.domain.CountryListSearchUseCase
import de.lanrovo.domain.interactor.countries.GetTaxResidencyCountryList
import de.lanrovo.domain.model.user.Country
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

/**
 * The countries a tax residency may be in; FATCA-relevant ones are marked.
 */
class CountrySearchUseCase @Inject constructor(
    private val getTaxResidencyCountryList: GetTaxResidencyCountryList,
) : CountryListSearchUseCase() {

    override fun countries(): Maybe<List<Country>> = getTaxResidencyCountryList()
}
