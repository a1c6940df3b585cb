/*
 * Produces an optional spread warning for the trade held in TradeManager, but only when the order
 * mode is a market or stop order; other modes emit a single empty value. The spread percentage is
 * fetched for the zipped instrument and exchange IDs. It is then compared with a threshold chosen
 * by instrument type.
 */
package de.lanrovo.presentation.viewmodels.trade.overview.warnings

import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.domain.interactor.instrument.SpreadPercentageUseCase
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import java.util.Optional
import javax.inject.Inject

class SpreadWarningUseCase @Inject constructor(
    private val tradeManager: TradeManager,
    private val spreadPercentageUseCase: SpreadPercentageUseCase,
) {

    fun warning(): Observable<Optional<SpreadWarning>> {
        return tradeManager.orderMode().switchMap { orderMode ->
            when (orderMode) {
                OrderMode.MarketOrder, OrderMode.StopOrder -> detectSpread()
                else -> Observable.just(Optional.empty())
            }
        }
    }

    private fun detectSpread(): Observable<Optional<SpreadWarning>> {
        // withLatestFrom emits only when a new spread value arrives. Any spread that arrives
        // before the first instrument type is dropped, and a change of instrument type alone does
        // not re-evaluate.
        return spreadPercentage().withLatestFrom(tradeManager.instrumentType()) { spread, instrumentType ->
            when (instrumentType) {
                // Stocks and funds warn at 1 percent and derivatives and crypto at 5 percent; any
                // other instrument type never warns.
                InstrumentType.STOCK -> optionalWarning(spread, 1f)
                InstrumentType.FUND -> optionalWarning(spread, 1f)
                InstrumentType.DERIVATIVE -> optionalWarning(spread, 5f)
                InstrumentType.CRYPTO -> optionalWarning(spread, 5f)
                else -> Optional.empty()
            }
        }
    }

    private fun optionalWarning(
        spread: Float,
        maximumPercentage: Float
    ): Optional<SpreadWarning> {
        // The limit is inclusive: a stock spread of 1.0 warns, while 0.99 does not.
        return if (spread >= maximumPercentage) {
            Optional.of(SpreadWarning(spread))
        } else {
            Optional.empty()
        }
    }

    private fun spreadPercentage(): Observable<Float> {
        return Observables.zip(
            tradeManager.instrumentId(), tradeManager.exchangeId()
        ).flatMap { pair ->
            spreadPercentageUseCase.spreadPercentage(
                instrumentId = pair.first,
                exchangeId = pair.second
            )
        }
    }
}
