/*
 * Supplies CountryListSearchUseCase with countries built from the regions that the repository
 * reports as supported for phone numbers.
 */
package de.lanrovo.phonenumberinput.presentation

import de.lanrovo.countrysearch.v2.domain.CountryListSearchUseCase
import de.lanrovo.domain.model.user.Country
import de.lanrovo.domain.repository.user.PhoneNumberSupportedRegionsRepository
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

/**
 * The countries whose phone numbers are accepted.
 */
class PhoneNumberCountrySearchUseCase @Inject constructor(
    private val phoneNumberSupportedRegionsRepository: PhoneNumberSupportedRegionsRepository,
) : CountryListSearchUseCase() {

    /**
     * Each region becomes a Country named by its countryName, with the region itself as the second
     * argument and null, false, false for the rest. An empty list of regions maps to an empty list
     * of countries.
     */
    override fun countries(): Maybe<List<Country>> = phoneNumberSupportedRegionsRepository.supportedRegions()
        .map { regions -> regions.map { Country(it.countryName(), it, null, false, false) } }
        .toMaybe()
}
