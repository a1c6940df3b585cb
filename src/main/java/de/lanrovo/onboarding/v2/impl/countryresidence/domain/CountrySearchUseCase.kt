/*
 * Answers the residence country search from the registration country list. It filters the list by
 * name, sorts it, and maps each country to a list item that can be picked or is marked
 * unavailable.
 */
package de.lanrovo.onboarding.v2.impl.countryresidence.domain

import de.lanrovo.common.feature.models.api.RegistrationCountry
import de.lanrovo.countrysearch.v2.domain.CountryModel
import de.lanrovo.countrysearch.v2.domain.CountrySearchUseCase as CountrySearch
import de.lanrovo.domain.interactor.countries.GetRegistrationCountryList
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * The countries of residence: those where accounts are opened can be picked, the others are shown
 * as not available yet.
 */
class CountrySearchUseCase @Inject constructor(
    private val getRegistrationCountryList: GetRegistrationCountryList,
) : CountrySearch {

    /**
     * A blank query keeps every country. Otherwise the trimmed query must appear in the name,
     * ignoring case, so " ger " matches "Germany". The results are sorted by name.
     */
    override fun search(query: String): Single<List<CountryModel>> = getRegistrationCountryList().map { countries ->
        countries
            .filter { query.isBlank() || it.name.contains(query.trim(), ignoreCase = true) }
            .sortedBy { it.name }
            .map {
                // Only countries with Regular availability can be picked; the region's raw value
                // serves as the item id.
                CountryModel.CountryModelItem.Default(
                    id = it.region.rawValue,
                    name = it.name,
                    region = it.region,
                    isAvailable = it.availability == RegistrationCountry.Availability.Regular,
                )
            }
    }
}
