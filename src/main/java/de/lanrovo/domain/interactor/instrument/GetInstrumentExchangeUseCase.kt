/*
 * Streams the full home-exchange record for an instrument, forwarding the exchange repository's
 * observable for that id without any mapping.
 */
package de.lanrovo.domain.interactor.instrument

import de.lanrovo.domain.model.instrument.InstrumentExchange
import de.lanrovo.domain.repository.instrument.ExchangeRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class GetInstrumentExchangeUseCase @Inject constructor(
    private val exchangeRepository: ExchangeRepository
) {
    operator fun invoke(instrumentId: String): Observable<InstrumentExchange> {
        return exchangeRepository
            .subscribeInstrumentHomeExchange(instrumentId)
    }
}
