/*
 * Fetches trending results by running the general search with an empty query and no caller
 * filters, so only type and jurisdiction narrow the first five results.
 */
package de.lanrovo.domain.interactor.search

import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.domain.model.search.SearchResults

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class GetTrendingSearchResultsUseCase @Inject constructor(
  private val getSearchResultsUseCase: GetSearchResultsUseCase
) {

  operator fun invoke(instrumentType: InstrumentType): Observable<SearchResults> {
    return getSearchResultsUseCase(
      query = "", instrumentType = instrumentType, filters = emptyList(), page = 1, pageSize = 5
    )
  }

}
