/*
 * Keeps three country lists for citizenship, birthplace and tax residency; each getter returns a
 * Maybe, which may complete without a list, and each matching setter stores a list synchronously
 * with no reactive wrapper.
 */
package de.lanrovo.data.datasources.user;

import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

public interface CountriesDataSource {

    Maybe<List<HttpResponse.Country>> getCitizenshipCountryList();

    Maybe<List<HttpResponse.Country>> getBirthplaceCountryList();

    Maybe<List<HttpResponse.Country>> getTaxResidencyCountryList();

    void setCitizenshipCountryList(List<HttpResponse.Country> countryList);

    void setBirthplaceCountryList(List<HttpResponse.Country> countryList);

    void setTaxResidencyCountryList(List<HttpResponse.Country> countryList);
}
