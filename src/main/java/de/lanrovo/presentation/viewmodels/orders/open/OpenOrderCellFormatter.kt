/*
 * Turns an open order's prices and share count into display text. Buy prices round half up and
 * sell prices round down, both with a euro suffix. The order mode picks which price is shown, and
 * fractional orders show fixed texts instead of market or current prices.
 */
package de.lanrovo.presentation.viewmodels.orders.open

import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.coreandroid.numberformatter.AdaptiveNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.Rounding
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.orders.SingleOrder
import de.lanrovo.presentation.R
import java.util.Optional
import java.math.BigDecimal

class OpenOrderCellFormatter {

    /**
     * Under the wheneverAbsoluteNumberIsBelowTwo rule, both price formatters switch to three fixed
     * decimals.
     */
    private val formatterBuy = AdaptiveNumberFormatter.Builder(
        rounding = Rounding.HalfUp,
        suffix = Suffix.Euro,
    )
        .apply { use(Decimals.Fixed(3), AdaptiveNumberFormatter.Rules.wheneverAbsoluteNumberIsBelowTwo) }
        .create()

    private val formatterSell = AdaptiveNumberFormatter.Builder(
        rounding = Rounding.Down,
        suffix = Suffix.Euro,
    )
        .apply { use(Decimals.Fixed(3), AdaptiveNumberFormatter.Rules.wheneverAbsoluteNumberIsBelowTwo) }
        .create()

    /**
     * Share counts use between zero and two decimals.
     */
    private val formatterSharesValue = AdaptiveNumberFormatter
        .Builder(decimals = Decimals.Range(0, 2))
        .create()

    fun formatOrderPrice(order: SingleOrder): Text =
        when (order.mode) {
            OrderMode.LimitOrder -> formatPrice(order.type, order.limit)
            OrderMode.StopOrder -> formatPrice(order.type, order.stop)
            OrderMode.MarketOrder -> formatMarketOrderPrice(order)
        }

    /**
     * The side of the order, not its mode, picks the rounding.
     */
    private fun formatPrice(orderType: OrderType, orderPrice: BigDecimal?) =
        Text.string(
            when (orderType) {
                OrderType.Sell -> formatterSell.format(orderPrice)
                OrderType.Buy -> formatterBuy.format(orderPrice)
            }
        )

    /**
     * Fractional market orders show no price, and other market orders show the best-execution
     * text.
     */
    private fun formatMarketOrderPrice(order: SingleOrder) =
        if (order.isFractional) Text.string("")
        else Text.string(R.string.order_price_best_execution)

    /**
     * An empty Optional reaches the price formatter as null.
     */
    fun formatCurrentPrice(
        order: SingleOrder,
        currentPrice: Optional<BigDecimal>,
    ): Text =
        if (order.isFractional) Text.string(R.string.order_manager_partial_shares_pending)
        else formatPrice(order.type, currentPrice.orElse(null))

    fun formatSharesQuantity(size: BigDecimal): String = formatterSharesValue.format(size)
}
