/*
 * Emits the name of a home exchange by mapping each instrument-exchange emission to its exchange
 * name.
 */
package de.lanrovo.domain.interactor.instrument

import de.lanrovo.domain.repository.instrument.ExchangeRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class GetExchangeNameUseCase @Inject constructor(
    private val exchangeRepository: ExchangeRepository
) {
    operator fun invoke(): Observable<String> {
        // The instrument id is fixed here, so every call observes the same instrument whatever the
        // caller's context.
        return exchangeRepository
            .subscribeInstrumentHomeExchange("DE000BASF111")
            .map { it.exchange.name }
    }
}
