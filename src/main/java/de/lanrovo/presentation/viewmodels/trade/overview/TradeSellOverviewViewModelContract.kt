/*
 * Extends the trade overview contract with sell-only outputs: the order mode button state, held
 * share counts, a fractional amount and a warnings list. Input adds nothing to the base actions.
 */
package de.lanrovo.presentation.viewmodels.trade.overview

import io.reactivex.rxjava3.core.Observable

interface TradeSellOverviewViewModelContract : TradeOverviewViewModelContract {

    /**
     * Narrows the inherited output to the sell Output type, so callers reach the sell-only streams
     * without casting.
     */
    override val output: Output

    interface Input : TradeOverviewViewModelContract.Input

    interface Output : TradeOverviewViewModelContract.Output {

        fun isOrderModeButtonEnabled(): Observable<Boolean>

        fun availableShares(): Observable<AvailableShares>

        fun fractionalAmount(): Observable<String>

        fun tradeWarnings(): Observable<List<SellWarning>>
    }

    sealed class SellWarning {
        data class Slippage(val size: Int) : SellWarning()
    }

    sealed class AvailableShares {
        data class SharesWithOpenOrders(val totalShares: String, val availableShares: String) : AvailableShares()
        data class SharesWithoutOpenOrders(val totalShares: String) : AvailableShares()
    }
}
