/*
 * Subscribes to the repository's search tags and keeps only those whose instrument type equals the
 * requested one, emitting a narrowed list on each update.
 */
package de.lanrovo.domain.interactor.search

import de.lanrovo.common.tooling.rx.filterList
import de.lanrovo.domain.model.instrument.InstrumentTag
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.domain.repository.instrument.InstrumentRepository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class SearchTagForInstrumentTypeUseCase @Inject constructor(
  private val instrumentRepository: InstrumentRepository
) {
  operator fun invoke(type: InstrumentType): Observable<List<InstrumentTag>> {
    return instrumentRepository.subscribeSearchTags(true)
      .filterList { tag -> tag.instrumentType == type }
  }
}
