/*
 * Feeds the shared country search with the tax residency country list; countries() only invokes
 * the GetTaxResidencyCountryList interactor, so any filtering or empty result comes from that
 * interactor.
 */
package de.lanrovo.tax.domain

import de.lanrovo.countrysearch.v2.domain.CountryListSearchUseCase
import de.lanrovo.domain.interactor.countries.GetTaxResidencyCountryList
import de.lanrovo.domain.model.user.Country
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

/**
 * The countries a tax residency may be in.
 */
class CountrySearchUseCase @Inject constructor(
    private val getTaxResidencyCountryList: GetTaxResidencyCountryList,
) : CountryListSearchUseCase() {

    override fun countries(): Maybe<List<Country>> = getTaxResidencyCountryList()
}
