/*
 * Passes the raw query straight to the instrument repository and returns its stream of suggestion
 * lists, with no type or jurisdiction filter added.
 */
package de.lanrovo.domain.interactor.search

import de.lanrovo.domain.model.search.SearchSuggestion
import de.lanrovo.domain.repository.instrument.InstrumentRepository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class GetSearchSuggestionsUseCase @Inject constructor(
  private val instrumentRepository: InstrumentRepository,
) {

  operator fun invoke(searchQuery: String): Observable<List<SearchSuggestion>> {
    return instrumentRepository.subscribeSearchSuggestions(searchQuery)
  }
}
