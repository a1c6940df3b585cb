/*
 * Streams a position's market value. It looks up the instrument's exchange ID, subscribes to that
 * ticker, and multiplies each tick's last price by the position's net size.
 */
package de.lanrovo.presentation.viewmodels.portfolio

import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeIdUseCase
import de.lanrovo.domain.interactor.quotes.SubscribeTickerUseCase
import de.lanrovo.domain.model.portfolio.PortfolioCompactPosition
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import java.util.Optional
import javax.inject.Inject

class CompactPositionNetValueUseCase @Inject internal constructor(
    internal val tickerUseCase: SubscribeTickerUseCase,
    private val exchangeIdUseCase: GetInstrumentExchangeIdUseCase,
) {

    /**
     * Empty comes first for each exchange ID until its first tick. switchMap drops the previous
     * ticker when a new ID arrives.
     */
    fun netValueFor(position: PortfolioCompactPosition): Observable<Optional<BigDecimal>> =
        exchangeIdUseCase(position.instrumentId)
            .switchMap { id ->
                tickerUseCase.subscribeTicker(id.instrumentId, id.exchangeId)
                    .map {
                        // For example, a last price of 12.50 and a net size of 4 give 50.00.
                        val netValue = it.last.price.multiply(position.netSize)
                        Optional.of(netValue)
                    }
                    .startWithItem(Optional.empty())
            }
}
