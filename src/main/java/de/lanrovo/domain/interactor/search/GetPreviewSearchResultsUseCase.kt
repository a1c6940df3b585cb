/*
 * Fetches a short preview of search results by delegating to the general search use case, always
 * asking for the first page with five results.
 */
package de.lanrovo.domain.interactor.search

import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.domain.model.search.SearchResults

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class GetPreviewSearchResultsUseCase @Inject constructor(
  private val getSearchResultsUseCase: GetSearchResultsUseCase,
) {

  /**
   * Query, instrument type and filters pass through unchanged.
   */
  operator fun invoke(
    query: String,
    instrumentType: InstrumentType,
    filters: List<Pair<String, String>>,
  ): Observable<SearchResults> {
    return getSearchResultsUseCase(query, instrumentType, filters, 1, 5)
  }

}
