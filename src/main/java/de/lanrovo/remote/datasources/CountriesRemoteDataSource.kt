/*
 * Loads the birthplace, citizenship and tax-residency country lists from the countries API. Each
 * getter turns the API result into a Maybe and maps every element into the data layer's Country
 * model.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.user.CountriesDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.CountriesApi
import de.lanrovo.remote.mapper.mapToCountry
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

class CountriesRemoteDataSource @Inject constructor(private val countriesApi: CountriesApi) :
    CountriesDataSource {

    /**
     * The outer map runs once on the whole list, and the inner map converts each item while
     * keeping its order. An empty list comes out as an empty list.
     */
    override fun getBirthplaceCountryList(): Maybe<List<HttpResponse.Country>> =
        countriesApi.getBirthplaceCountryList().toMaybe()
            .map { it.map { item -> item.mapToCountry() } }

    override fun setBirthplaceCountryList(countryList: List<HttpResponse.Country>) {
        TODO()
    }

    /**
     * Same conversion as the birthplace list, using the citizenship endpoint.
     */
    override fun getCitizenshipCountryList(): Maybe<List<HttpResponse.Country>> =
        countriesApi.getCitizenshipCountryList().toMaybe()
            .map { it.map { item -> item.mapToCountry() } }

    override fun setCitizenshipCountryList(countryList: List<HttpResponse.Country>) {
        TODO()
    }


    /**
     * Same conversion again, using the tax-residency endpoint.
     */
    override fun getTaxResidencyCountryList(): Maybe<List<HttpResponse.Country>> =
        countriesApi.getTaxResidencyCountryList().toMaybe()
            .map { it.map { item -> item.mapToCountry() } }

    override fun setTaxResidencyCountryList(countryList: List<HttpResponse.Country>) {
        TODO()
    }
}
