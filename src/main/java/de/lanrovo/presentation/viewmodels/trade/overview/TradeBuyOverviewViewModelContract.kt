/*
 * Declares the buy overview's extra outputs on top of the shared trade overview contract, a
 * formatted cash label with a withheld flag, and a list of spread or slippage warnings.
 */
package de.lanrovo.presentation.viewmodels.trade.overview

import io.reactivex.rxjava3.core.Observable

interface TradeBuyOverviewViewModelContract : TradeOverviewViewModelContract {
    override val output: Output

    interface Input : TradeOverviewViewModelContract.Input

    interface Output : TradeOverviewViewModelContract.Output {
        fun cashAvailable(): Observable<CashAvailable>
        fun tradeWarnings(): Observable<List<BuyWarning>>
    }

    data class CashAvailable(
        val formattedAmount: String,
        val isMoneyBeingWithheld: Boolean,
    )

    /**
     * Spread carries preformatted percentage text; Slippage keeps a raw integer size.
     */
    sealed class BuyWarning {
        data class Spread(val percentage: String) : BuyWarning()
        data class Slippage(val size: Int) : BuyWarning()
    }
}
