/*
 * Holds the string resource ids naming the market, limit and stop order types and the stop-loss
 * and take-profit conditions, as ints marked @StringRes so lint checks their use.
 */
package de.lanrovo.instrument.publicapi

import androidx.annotation.StringRes
import de.lanrovo.app.R

/**
 * Names of the order types of a CFD order.
 */
object OrderTypeResources {
    @StringRes
    val orderTypeMarket: Int = R.string.order_manager_market_title

    @StringRes
    val orderTypeLimit: Int = R.string.order_manager_limit_title

    @StringRes
    val orderTypeStop: Int = R.string.order_manager_stop_title

    @StringRes
    val orderTypeStopLoss: Int = R.string.order_type_stop_loss

    @StringRes
    val orderTypeTakeProfit: Int = R.string.order_type_take_profit
}
