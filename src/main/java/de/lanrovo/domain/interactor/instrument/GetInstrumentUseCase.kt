/*
 * Hands callers the instrument repository's overview stream for one instrument id unchanged, so
 * its emissions, errors and completion come straight from the repository.
 */
package de.lanrovo.domain.interactor.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.repository.instrument.InstrumentRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class GetInstrumentUseCase @Inject constructor(
    private val instrumentRepository: InstrumentRepository
) {

    operator fun invoke(instrumentId: String): Observable<InstrumentOverview> {
        return instrumentRepository.subscribeInstrument(instrumentId)
    }
}
