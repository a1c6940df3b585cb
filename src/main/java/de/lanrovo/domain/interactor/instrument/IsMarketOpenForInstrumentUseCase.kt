/*
 * Reports whether an instrument's home exchange is open, emitting that exchange's open flag each
 * time the repository emits the exchange.
 */
package de.lanrovo.domain.interactor.instrument

import de.lanrovo.domain.repository.instrument.ExchangeRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class IsMarketOpenForInstrumentUseCase @Inject constructor(
    private val exchangeRepository: ExchangeRepository
) {

    operator fun invoke(instrumentId: String): Observable<Boolean> =
        exchangeRepository.subscribeInstrumentHomeExchange(instrumentId)
            .map { it.open }
}
