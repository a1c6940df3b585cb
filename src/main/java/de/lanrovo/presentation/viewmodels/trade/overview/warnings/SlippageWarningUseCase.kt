/*
 * Produces an optional slippage warning for the trade held in TradeManager. For market and stop
 * orders, each selected share count is compared against the tick size from TickSizeUseCase. Every
 * other order mode emits a single empty value.
 */
package de.lanrovo.presentation.viewmodels.trade.overview.warnings

import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.domain.interactor.instrument.TickSizeUseCase
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import java.util.Optional
import javax.inject.Inject

class SlippageWarningUseCase @Inject constructor(
    private val tradeManager: TradeManager,
    private val tickSizeUseCase: TickSizeUseCase
) {

    fun warning(): Observable<Optional<SlippageWarning>> {
        return tradeManager.orderMode().switchMap { orderMode ->
            when (orderMode) {
                // Because this is a switchMap, the lookup for a previous share count is dropped,
                // so a stale comparison cannot arrive after a newer selection.
                OrderMode.MarketOrder, OrderMode.StopOrder -> tradeManager.shares().switchMap { numberOfSharesSelected ->
                    detectSlippage(numberOfSharesSelected)
                }
                else -> Observable.just(Optional.empty())
            }
        }
    }

    // Warns when fewer shares than selected are available at the current tick size.
    private fun detectSlippage(numberOfSharesSelected: Int): Observable<Optional<SlippageWarning>> {
        // Equal counts give no warning. Selecting 10 against a tick size of 4 yields
        // SlippageWarning(4), while selecting 4 or 3 yields empty.
        return tickSize().map { numberOfSharesAvailable ->
            if (numberOfSharesAvailable < numberOfSharesSelected) {
                Optional.of(SlippageWarning(numberOfSharesAvailable))
            } else {
                Optional.empty()
            }
        }
    }

    private fun tickSize(): Observable<Int> {
        // zip pairs the three inputs by emission index, so a lookup fires only after each input
        // has emitted a new value. The resulting Triple is then unpacked by position.
        return Observables.zip(
            tradeManager.orderType(), tradeManager.instrumentId(), tradeManager.exchangeId()
        ).flatMap { pair ->
            with(pair) {
                tickSizeUseCase.tickSize(
                    orderType = first,
                    instrumentId = second,
                    exchangeId = third
                )
            }
        }
    }
}
