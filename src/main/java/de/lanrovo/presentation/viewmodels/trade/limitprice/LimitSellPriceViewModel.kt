/*
 * Checks a limit sell price against the market's open state and the live ticker, and sets the
 * limit order mode when the user proceeds. The four sources are joined with combineLatest, so
 * nothing is emitted until each one has produced a value. Expiry is read only so that changing it
 * triggers a new check. Repeated states are dropped, and the last state is replayed to every new
 * subscriber.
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

class LimitSellPriceViewModel @Inject constructor(
    private val tradeManager: TradeManager,
    trackClickEventUseCase: TrackClickEventUseCase
) : BasePriceViewModel(tradeManager, trackClickEventUseCase) {

    /**
     * Both sides of the contract point to this instance.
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
                // This check comes first, so a closed market hides any price problem.
                !tradeState.isTradable -> marketClosed(tradeState)
                price <= 0.toScaledBigDecimal() -> PriceValidationState.Unchecked
                // Equal prices are rejected. With a ticker of 50, a price of 50 or 49 gives
                // SellLimitBelowMarketPrice and 50.01 gives Valid.
                price <= tickerPrice -> PriceValidationState.SellLimitBelowMarketPrice
                else -> PriceValidationState.Valid
            }
        })
        .distinctUntilChanged()
        .replayingShare()

    override fun showNextScreen(): Observable<None> = super.showNextScreen()
        .doOnNext {
            // Records the order type each time the parent stream emits.
            tradeManager.setOrderMode(OrderMode.LimitOrder)
        }

}
