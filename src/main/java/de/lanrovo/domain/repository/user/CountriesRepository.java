package de.lanrovo.domain.repository.user;

import de.lanrovo.domain.model.user.Country;

import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

/**
 * Separate country lists for citizenship, birthplace and tax residency. Each is a Maybe, so it can
 * complete without emitting a list.
 */
public interface CountriesRepository {

    /**
     * Get the list of countries available for citizenship
     *
     * @return Maybe with list of {@link Country}
     */
    Maybe<List<Country>> getCitizenshipCountryList();

    /**
     * Get the list of countries available as birthplace
     *
     * @return Maybe with list of {@link Country}
     */
    Maybe<List<Country>> getBirthplaceCountryList();

    /**
     * Get the list of countries available for tax residency
     *
     * @return Maybe with list of {@link Country}
     */
    Maybe<List<Country>> getTaxResidencyCountryList();
}
