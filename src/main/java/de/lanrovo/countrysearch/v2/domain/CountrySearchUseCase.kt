package de.lanrovo.countrysearch.v2.domain

import io.reactivex.rxjava3.core.Single

/**
 * The countries a country search offers for a query. Each flow has its own list (birthplace,
 * citizenship, tax residency, address, ...) and implements this with it.
 */
interface CountrySearchUseCase {

    /**
     * The countries whose name or code contains [query], ignoring case, in list order; all of them
     * for a blank query.
     */
    fun search(query: String): Single<List<CountryModel>>
}
