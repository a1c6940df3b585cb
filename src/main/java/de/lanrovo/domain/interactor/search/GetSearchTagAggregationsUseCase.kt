/*
 * Requests tag aggregation results for a search. Filters are built the same way as for the full
 * search: caller filters, then the instrument type, then the current jurisdiction. The repository
 * subscription starts only after the jurisdiction lookup yields a value.
 */
package de.lanrovo.domain.interactor.search

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.domain.model.search.SearchParameterFilter
import de.lanrovo.domain.model.search.TagAggregationResults
import de.lanrovo.domain.repository.instrument.InstrumentRepository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class GetSearchTagAggregationsUseCase @Inject constructor(
  private val instrumentRepository: InstrumentRepository,
  private val jurisdictionGetterUseCase: JurisdictionGetterUseCase,
) {

  operator fun invoke(
    query: String,
    searchInstrumentType: InstrumentType,
    filters: List<Pair<String, String>>,
  ): Observable<TagAggregationResults> {
    return jurisdictionGetterUseCase.jurisdiction()
      .flatMapObservable { jurisdiction ->
        instrumentRepository.subscribeTagAggregationItem(
          query,
          filters.map { (key, value) -> SearchParameterFilter(key, value) } +
            SearchParameterFilter("type", searchInstrumentType.type) +
            SearchParameterFilter("jurisdiction", jurisdiction.rawValue),
        )
      }
  }
}
