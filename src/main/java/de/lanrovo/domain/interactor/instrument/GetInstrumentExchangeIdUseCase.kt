/*
 * Streams an instrument's home exchange reduced to an id pair: each emission pairs the id passed
 * in with the exchange id reported by the repository.
 */
package de.lanrovo.domain.interactor.instrument

import de.lanrovo.domain.model.instrument.InstrumentExchangeId
import de.lanrovo.domain.repository.instrument.ExchangeRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class GetInstrumentExchangeIdUseCase @Inject constructor(
    private val exchangeRepository: ExchangeRepository
) {

    operator fun invoke(instrumentId: String): Observable<InstrumentExchangeId> {
        // The caller's instrumentId is reused rather than read from the emission, so the pair
        // always carries the requested id.
        return exchangeRepository
            .subscribeInstrumentHomeExchange(instrumentId)
            .map { instrumentExchange -> InstrumentExchangeId(instrumentId, instrumentExchange.exchangeId) }
    }
}
