/*
 * Defines how a price-entry screen talks to its view model. The view pushes the price and expiry
 * and sends click events through Input. It observes the values it needs through Output streams:
 * expiry choices, decimal places, validation state, button state, market price and navigation. The
 * buy and sell, limit and stop view models all implement this contract.
 */
package de.lanrovo.presentation.viewmodels.trade.limitprice

import com.gojuno.koptional.None
import de.lanrovo.domain.model.instrument.TradingTime
import de.lanrovo.presentation.viewmodels.trade.entries.OrderExpiry
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal

interface LimitPriceViewModelContract {

    val input: Input

    val output: Output

    interface Input {

        fun setPrice(price: BigDecimal)

        fun setExpiry(expiry: OrderExpiry)

        fun showGenericHint()

        fun submitClicked()
    }

    /**
     * The expiry choices offered for an order.
     */
    enum class ExpiryType {
        GoodForDay, GoodForYear
    }

    /**
     * Each price view model maps the market state, price and ticker to exactly one of these
     * states. Only the state for its own side and order type is ever produced.
     */
    sealed class PriceValidationState {
        object BuyLimitAboveMarketPrice : PriceValidationState()
        object SellLimitBelowMarketPrice : PriceValidationState()
        object BuyStopBelowMarketPrice : PriceValidationState()
        object SellStopAboveMarketPrice : PriceValidationState()
        /**
         * The trading time is nullable, so the view must handle a closed market with no known
         * trading time.
         */
        data class MarketIsClosed(val tradingTime: TradingTime?) : PriceValidationState()
        object GenericHint : PriceValidationState()
        object Valid : PriceValidationState()
        /**
         * Emitted for a price of zero or below, before the price is compared with the ticker.
         */
        object Unchecked : PriceValidationState()
    }

    interface Output {

        fun supportedExpiryTypes(): Observable<List<ExpiryType>>

        fun priceDecimalPlaces(): Observable<Int>

        fun handleValidationState(): Observable<PriceValidationState>

        fun isSubmitButtonEnabled(): Observable<Boolean>

        fun showNextScreen(): Observable<None>

        fun marketPrice(): Observable<String>
    }
}
