/*
 * Checks a stop sell price against the market's open state and the live ticker, and sets the stop
 * order mode when the user continues. No state is emitted until all four combined sources have
 * produced a value. A new expiry causes a fresh check even though the expiry value is unused.
 * Consecutive duplicate states are filtered out, and the last state is cached for late subscribers
 * through a single shared upstream subscription.
 */
package de.lanrovo.presentation.viewmodels.trade.limitprice

import com.gojuno.koptional.None
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.presentation.viewmodels.trade.limitprice.LimitPriceViewModelContract.PriceValidationState
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function4
import javax.inject.Inject

class StopSellPriceViewModel @Inject constructor(
    private val tradeManager: TradeManager,
    trackClickEventUseCase: TrackClickEventUseCase
) : BasePriceViewModel(tradeManager, trackClickEventUseCase) {

    /**
     * Both contract sides point to this instance.
     */
    override val input: LimitPriceViewModelContract.Input = this
    override val output: LimitPriceViewModelContract.Output = this

    override val validationObservable: Observable<PriceValidationState> = Observable.combineLatest(
        tradeManager.isMarketOpenState(),
        priceSubject,
        expirySubject,
        tradeManager.ticker(),
        Function4 { tradeState, price, _, tickerPrice ->
            return@Function4 when {
                // A closed market is checked first, so closed trading always overrides price
                // rules.
                !tradeState.isTradable -> marketClosed(tradeState)
                price <= 0.toScaledBigDecimal() -> PriceValidationState.Unchecked
                // The comparison is strict. With a ticker of 100, a price of 101 gives
                // SellStopAboveMarketPrice, while 100 and 99 give Valid.
                price > tickerPrice -> PriceValidationState.SellStopAboveMarketPrice
                else -> PriceValidationState.Valid
            }
        })
        .distinctUntilChanged()
        .replayingShare()

    override fun showNextScreen(): Observable<None> = super.showNextScreen()
        .doOnNext {
            // Sets the order mode on every emission of the parent stream.
            tradeManager.setOrderMode(OrderMode.StopOrder)
        }
}
