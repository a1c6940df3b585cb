/*
 * Exposes the countries open for registration by returning the API's Single unchanged. The API
 * already yields HttpResponse.RegistrationCountry items, so no mapper is applied.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.user.RegistrationCountriesDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.RegistrationCountriesApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class RegistrationCountriesRemoteDataSource @Inject constructor(
    private val registrationCountriesApi: RegistrationCountriesApi,
) : RegistrationCountriesDataSource {

    override fun getRegistrationAvailableCountryList(): Single<List<HttpResponse.RegistrationCountry>> =
        registrationCountriesApi.getRegistrationAvailableCountryList()

}
