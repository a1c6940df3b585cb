/*
 * Declares the contract between a trade overview screen and its view model. The view pushes user
 * actions through Input and subscribes to Output streams of formatted text, button states,
 * navigation events and validation results. TradeValidationState lists the outcomes the view must
 * render, and a state carries a payload only where it needs extra data.
 */
package de.lanrovo.presentation.viewmodels.trade.overview

import com.gojuno.koptional.None
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.domain.model.instrument.TradingTime
import de.lanrovo.presentation.models.PriceChangeIndicator
import io.reactivex.rxjava3.core.Observable

interface TradeOverviewViewModelContract {

    val input: Input
    val output: Output

    interface Input {

        fun setShares(
            numberOfShares: Int
        )

        fun submitClicked()

        fun selectOrderTypeClicked()

        fun showGenericHint()
    }

    @Suppress("TooManyFunctions")
    interface Output {
        val orderMode: Observable<OrderMode>

        fun isSubmitButtonEnabled(): Observable<Boolean>

        val stockName: Observable<String>

        val estimatedPrice: Observable<String>

        val marketPrice: Observable<String>

        /**
         * Navigation streams emit the koptional None value as a bare signal, so subscribers react
         * to the emission itself rather than to any data.
         */
        val showNextScreen: Observable<None>

        val handleValidationState: Observable<TradeValidationState>

        val showSelectOrderTypeScreen: Observable<None>

        val updateIndicatorTick: Observable<PriceChangeIndicator>
    }

    /**
     * Only NotEnoughShares and OutsideTradingTime carry data; every other state is a singleton
     * object, so a when can match it by identity.
     */
    @Suppress("TooManyFunctions")
    sealed class TradeValidationState {

        data class NotEnoughShares(val dueToOpenOrders: Boolean) : TradeValidationState()

        data class OutsideTradingTime(val tradingTime: TradingTime) : TradeValidationState()

        object Unchecked : TradeValidationState()

        object Valid : TradeValidationState()

        object NotEnoughCash : TradeValidationState()

        object GenericHint : TradeValidationState()

        object MarketClosed : TradeValidationState()

        object OnlyFraction : TradeValidationState()

        object KidUnavailable : TradeValidationState()

        object NoAskPrice : TradeValidationState()
    }
}
