/*
 * Fetches the countries open for registration; the path has no leading slash, so Retrofit appends
 * it to the base URL path.
 */
package de.lanrovo.remote.apis

import de.lanrovo.data.models.HttpResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET

interface RegistrationCountriesApi {

    @GET("api/v1/country/availability")
    fun getRegistrationAvailableCountryList(): Single<List<HttpResponse.RegistrationCountry>>
}
