/*
 * Fetches the list of countries open for registration once as a Single, emitting it or failing.
 */
package de.lanrovo.data.datasources.user;

import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface RegistrationCountriesDataSource {

    Single<List<HttpResponse.RegistrationCountry>> getRegistrationAvailableCountryList();
}
