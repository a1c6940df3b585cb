/*
 * Offers three GET calls without parameters, each emitting one list of countries: birthplace,
 * citizenship or tax residency.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.response.CountryRemoteModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface CountriesApi {

    @GET("api/v1/country/birthplace")
    fun getBirthplaceCountryList(): Single<List<CountryRemoteModel>>

    @GET("api/v1/country/citizenship")
    fun getCitizenshipCountryList(): Single<List<CountryRemoteModel>>

    @GET("api/v1/country/taxresidency")
    fun getTaxResidencyCountryList(): Single<List<CountryRemoteModel>>
}
