/*
 * Loads each of three country lists cache-first: a non-empty cached list is used, otherwise the
 * remote source is asked and its result is written into the cache. The chosen raw list is then
 * mapped to domain countries.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.data.datasources.user.CountriesDataSource
import de.lanrovo.data.mapper.mapToCountryList
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.domain.model.user.Country
import de.lanrovo.domain.repository.user.CountriesRepository
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class CountriesRepositoryImpl @Inject constructor(
    @Named("countriesRemoteDataSource") private val countriesRemoteDataSource: CountriesDataSource,
    @Named("countriesCacheDataSource") private val countriesCacheDataSource: CountriesDataSource,
) : CountriesRepository {
    /**
     * Maybe.concat subscribes to the remote source only if the cache completes with no list, or
     * with an empty list that the filter drops. firstElement takes the first list that is emitted.
     * A remote empty list is still cached, and it is returned as an empty list. If the remote also
     * completes with no list, the result is empty. A cache error ends the chain without calling
     * the remote source.
     */
    override fun getBirthplaceCountryList(): Maybe<List<Country>> =
        Maybe.concat(
            countriesCacheDataSource.getBirthplaceCountryList()
                .filter { it.isNotEmpty() },
            countriesRemoteDataSource.getBirthplaceCountryList()
                .doOnSuccess(countriesCacheDataSource::setBirthplaceCountryList),
        )
            .firstElement()
            .map(List<HttpResponse.Country>::mapToCountryList)

    /**
     * Same cache-then-remote flow as the birthplace list, using the citizenship cache and setter.
     */
    override fun getCitizenshipCountryList(): Maybe<List<Country>> =
        Maybe.concat(
            countriesCacheDataSource.getCitizenshipCountryList()
                .filter { it.isNotEmpty() },
            countriesRemoteDataSource.getCitizenshipCountryList()
                .doOnSuccess(countriesCacheDataSource::setCitizenshipCountryList),
        )
            .firstElement()
            .map(List<HttpResponse.Country>::mapToCountryList)

    /**
     * Same flow again, using the tax residency cache and setter.
     */
    override fun getTaxResidencyCountryList(): Maybe<List<Country>> =
        Maybe.concat(
            countriesCacheDataSource.getTaxResidencyCountryList()
                .filter { it.isNotEmpty() },
            countriesRemoteDataSource.getTaxResidencyCountryList()
                .doOnSuccess(countriesCacheDataSource::setTaxResidencyCountryList),
        )
            .firstElement()
            .map(List<HttpResponse.Country>::mapToCountryList)
}
