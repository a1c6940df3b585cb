/*
 * Streams the full instrument overview for an instrument id unchanged from the repository; any
 * narrowing to derivative tags is left to the subscriber.
 */
package de.lanrovo.domain.interactor.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.repository.instrument.InstrumentRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class GetDerivativeTagsUseCase @Inject constructor(
    private val instrumentRepository: InstrumentRepository
) {
    operator fun invoke(instrumentId: String): Observable<InstrumentOverview> {
        return instrumentRepository.subscribeInstrument(instrumentId)
    }
}
