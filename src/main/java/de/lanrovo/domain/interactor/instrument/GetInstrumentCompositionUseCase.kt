/*
 * Loads one paged list of composition breakdown entries for an instrument, optionally narrowed by
 * a query that may be null, as a single response.
 */
package de.lanrovo.domain.interactor.instrument

import de.lanrovo.domain.model.PagedList
import de.lanrovo.domain.model.instrument.CompositionBreakdownEntry
import de.lanrovo.domain.repository.instrument.InstrumentRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetInstrumentCompositionUseCase @Inject constructor(
    private val instrumentRepository: InstrumentRepository
) {
    operator fun invoke(instrumentId: String, query: String?): Single<PagedList<CompositionBreakdownEntry>> {
        return instrumentRepository.subscribeCompositionItems(instrumentId, query)
    }
}
