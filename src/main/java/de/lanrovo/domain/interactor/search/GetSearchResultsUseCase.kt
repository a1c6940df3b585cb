/*
 * Builds search parameters from a query, the caller's filters and an instrument type, adds the
 * current jurisdiction as another filter, and subscribes to the repository's search results. The
 * jurisdiction lookup runs first, and the search subscription starts only once it yields a value.
 */
package de.lanrovo.domain.interactor.search

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.domain.model.search.SearchParameterFilter
import de.lanrovo.domain.model.search.SearchParameters
import de.lanrovo.domain.model.search.SearchResults
import de.lanrovo.domain.repository.instrument.InstrumentRepository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class GetSearchResultsUseCase @Inject constructor(
  private val instrumentRepository: InstrumentRepository,
  private val jurisdictionGetterUseCase: JurisdictionGetterUseCase,
) {

  operator fun invoke(
    query: String,
    instrumentType: InstrumentType,
    filters: List<Pair<String, String>>,
    page: Int,
    pageSize: Int,
    sorting: String? = null,
  ): Observable<SearchResults> {
    // If the jurisdiction lookup fails, the error reaches the subscriber and no search is made.
    return jurisdictionGetterUseCase.jurisdiction()
      .flatMapObservable { jurisdiction ->
         instrumentRepository.subscribeSearchResults(
           SearchParameters(
             query,
             filters.map { (key, value) -> SearchParameterFilter(key, value) } +
                 SearchParameterFilter("type", instrumentType.type) +
                 SearchParameterFilter("jurisdiction", jurisdiction.rawValue),
             sorting,
             page,
             pageSize,
           )
         )
      }
  }
}
