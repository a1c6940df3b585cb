/*
 * Checks a limit buy price against the market's open state and the live ticker, and marks the
 * trade as a limit order when the user moves on. combineLatest emits nothing until the market
 * state, price, expiry and ticker have each produced a value. After that, a change in any of them
 * re-runs the check. The expiry value is ignored, but changing it still causes a new check.
 * distinctUntilChanged drops repeated states, and replayingShare shares one upstream subscription
 * and gives late subscribers the last state.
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

class LimitBuyPriceViewModel @Inject constructor(
    private val tradeManager: TradeManager,
    trackClickEventUseCase: TrackClickEventUseCase
) :
    BasePriceViewModel(tradeManager, trackClickEventUseCase) {

    /**
     * Input and output both point to this same instance, so the view reaches one object through
     * either side of the contract.
     */
    override val input: LimitPriceViewModelContract.Input = this
    override val output: LimitPriceViewModelContract.Output = this

    override val validationObservable: Observable<PriceValidationState> =
        Observable.combineLatest(
            tradeManager.isMarketOpenState(),
            priceSubject,
            expirySubject,
            tradeManager.ticker(),
            Function4 { tradeState, price, _, tickerPrice ->
                return@Function4 when {
                    // A closed market wins over any price, so no price error is reported while
                    // trading is unavailable.
                    !tradeState.isTradable -> marketClosed(tradeState)
                    price <= 0.toScaledBigDecimal() -> PriceValidationState.Unchecked
                    // Kotlin compares BigDecimal with compareTo here, so scale does not matter.
                    // With a ticker of 100, a price of 100 or 100.5 gives BuyLimitAboveMarketPrice
                    // and 99.99 gives Valid.
                    price >= tickerPrice -> PriceValidationState.BuyLimitAboveMarketPrice
                    else -> PriceValidationState.Valid
                }
            }
        )
            .distinctUntilChanged()
            .replayingShare()

    override fun showNextScreen(): Observable<None> = super.showNextScreen()
        .doOnNext {
            // Runs as a side effect on every emission of the parent's stream.
            tradeManager.setOrderMode(OrderMode.LimitOrder)
        }

}
