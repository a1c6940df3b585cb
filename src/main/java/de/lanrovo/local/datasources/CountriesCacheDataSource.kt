/*
 * Caches three country lists in memory (birthplace, citizenship and tax residency) and stores them
 * as local models that are mapped back to Country on read. Nothing is persisted, so the lists last
 * only as long as this instance. A getter called before its setter emits an empty list rather than
 * completing empty.
 */
package de.lanrovo.local.datasources

import de.lanrovo.data.datasources.user.CountriesDataSource
import de.lanrovo.data.models.HttpResponse.Country
import de.lanrovo.local.mapper.mapToCountry
import de.lanrovo.local.mapper.mapToCountryLocalModel
import de.lanrovo.local.models.CountryLocalModel
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

class CountriesCacheDataSource @Inject constructor(): CountriesDataSource {

    private var birthplaceList = listOf<CountryLocalModel>().toMutableList()
    private var citizenshipList = listOf<CountryLocalModel>().toMutableList()
    private var taxResidencyList = listOf<CountryLocalModel>().toMutableList()

    /**
     * Maybe.just takes its value eagerly, so subscribers see the list as it was when the getter
     * was called, not when they subscribe.
     */
    override fun getBirthplaceCountryList(): Maybe<List<Country>> =
        Maybe.just(birthplaceList.toList().map { it.mapToCountry() })

    /**
     * Clearing first means each set replaces the list, so calling it twice keeps only the second
     * list.
     */
    override fun setBirthplaceCountryList(countryList: List<Country>) {
        birthplaceList.clear()
        birthplaceList.addAll(countryList.map { it.mapToCountryLocalModel() })
    }

    override fun getCitizenshipCountryList(): Maybe<List<Country>> =
        Maybe.just(citizenshipList.toList().map { it.mapToCountry() })

    override fun setCitizenshipCountryList(countryList: List<Country>) {
        citizenshipList.clear()
        citizenshipList.addAll(countryList.map { it.mapToCountryLocalModel() })
    }

    override fun getTaxResidencyCountryList(): Maybe<List<Country>> =
        Maybe.just(taxResidencyList.toList().map { it.mapToCountry() })

    override fun setTaxResidencyCountryList(countryList: List<Country>) {
        taxResidencyList.clear()
        taxResidencyList.addAll(countryList.map { it.mapToCountryLocalModel() })
    }

}
