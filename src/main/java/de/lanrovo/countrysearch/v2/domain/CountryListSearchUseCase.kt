/*
 * Turns a subclass's country list into search results. search loads the list through countries(),
 * sorts it by name, keeps the entries that match the trimmed query and maps each one to a Default
 * item. Subclasses supply only countries().
 */
package de.lanrovo.countrysearch.v2.domain

import de.lanrovo.domain.model.user.Country
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * A country search over one of the backend's country lists (an empty list when the repository has
 * none), sorted by name.
 */
abstract class CountryListSearchUseCase : CountrySearchUseCase {

    protected abstract fun countries(): Maybe<List<Country>>

    /**
     * A Maybe that completes empty becomes an empty list, so the Single still emits. An error from
     * countries() passes through as an error. Sorting comes before filtering, so the results stay
     * in name order.
     */
    override fun search(query: String): Single<List<CountryModel>> =
        countries()
            .defaultIfEmpty(emptyList())
            .map<List<CountryModel>> { countries ->
                countries
                    .sortedBy { it.name }
                    .filter { it.matches(query.trim()) }
                    .map {
                        CountryModel.CountryModelItem.Default(
                            id = it.region.rawValue,
                            name = it.name,
                            region = it.region,
                            fatcaRelevance = it.fatcaRelevance,
                        )
                    }
            }

    /**
     * The caller trims the query first, so a blank query matches everything. Otherwise an entry
     * matches on a name substring or an exact code, both ignoring case. For example, " ger "
     * becomes "ger" and matches a name such as "Germany".
     */
    private fun Country.matches(query: String): Boolean =
        query.isEmpty() || name.contains(query, ignoreCase = true) || region.rawValue.equals(query, ignoreCase = true)
}
