/*
 * Streams an instrument's display name, emitting the raw instrument id first so subscribers have a
 * label before the repository answers.
 */
package de.lanrovo.domain.interactor.instrument

import de.lanrovo.domain.repository.instrument.InstrumentRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class GetInstrumentNameUseCase @Inject constructor(
    private val instrumentRepository: InstrumentRepository
) {

    operator fun invoke(instrumentId: String): Observable<String> {
        // Example: for id X the stream emits X, then each instrumentName the repository delivers.
        return instrumentRepository.subscribeInstrument(instrumentId)
            .map { it.instrumentName }
            .startWithItem(instrumentId)
    }
}
