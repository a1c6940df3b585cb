/*
 * Converts order data in two directions. It turns server order responses into domain orders, and
 * it turns domain order choices (side, mode, expiry) into OrderTopic values for creating an order.
 * On the read side, mapOrders maps each SingleOrder, and that mapping calls private helpers for
 * change caps, executions, mode and side. The create-side functions and mapPriceForOrder are
 * public and do not depend on each other, so a caller can use any one of them alone. The class
 * holds no state, so one instance can serve any number of calls in any order.
 */
package de.lanrovo.data.mapper

import de.lanrovo.common.feature.models.OrderExpiryType
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.common.feature.remote.OrderModeDto
import de.lanrovo.common.feature.remote.OrderResponse
import de.lanrovo.data.models.topic.OrderTopic
import de.lanrovo.domain.model.orders.ChangeCap
import de.lanrovo.domain.model.orders.ChangeCapExpiry
import de.lanrovo.domain.model.orders.Execution
import de.lanrovo.domain.model.orders.OrderExpiry
import de.lanrovo.domain.model.orders.Orders
import de.lanrovo.domain.model.orders.PriceForOrder
import de.lanrovo.domain.model.orders.SingleOrder

import javax.inject.Inject

class OrderModelMapper @Inject constructor() {
    /**
     * A null response list stays null and does not become empty, so callers can still tell
     * "absent" from "no orders". unsupportedOrderCount is copied unchanged.
     */
    fun mapOrders(orders: OrderResponse.Orders): Orders {
        return orders.run {
            Orders(
                orders = this@run.orders?.map { mapToSingleOrder(it) },
                unsupportedOrderCount = unsupportedOrderCount
            )
        }
    }

    /**
     * Null changeCaps stays null, but executions is mapped without a null check and keeps its
     * order. Expiry goes through the mapToExpiry extension, and the other scalar fields are copied
     * as they are.
     */
    private fun mapToSingleOrder(order: OrderResponse.SingleOrder): SingleOrder {
        return order.run {
            SingleOrder(
                changeCaps = changeCaps?.let { mapToChangeCap(it) },
                createdTime = createdTime,
                currency = currency,
                exchangeId = exchangeId,
                executions = executions.map { mapToExecution(it) },
                expiry = expiry.mapToExpiry(),
                id = id,
                instrumentId = instrumentId,
                limit = limit,
                mode = mapToOrderMode(mode),
                quoteRequest = quoteRequest,
                size = size,
                status = status,
                stop = stop,
                stopOffset = stopOffset,
                type = toOrderType(order.type),
            )
        }
    }

    /**
     * The when has no else branch, so adding a response side makes this stop compiling until the
     * new side is mapped.
     */
    private fun toOrderType(
        type: OrderResponse.OrderType
    ) = when (type) {
        OrderResponse.OrderType.BUY -> OrderType.Buy
        OrderResponse.OrderType.SELL -> OrderType.Sell
    }

    /**
     * Only the nested expiry is converted, and a null expiry stays null. mode is copied as is and
     * is not passed through mapToOrderMode.
     */
    private fun mapToChangeCap(cap: OrderResponse.ChangeCap): ChangeCap {
        return cap.run {
            ChangeCap(
                cancel = cancel,
                expiry = expiry?.let { mapToChangeCapExpiry(it) },
                limit = limit,
                mode = mode,
                stop = stop,
                stopOffset = stopOffset,
            )
        }
    }

    /**
     * Only the expiry type is translated, and value is copied unchanged. For example, GoodTillDate
     * with some value gives the topic GoodTillDate with that same value.
     */
    fun mapSimpleCreateOrderExpiry(orderExpiry: OrderExpiry): OrderTopic.SimpleCreateOrderExpiry {
        return OrderTopic.SimpleCreateOrderExpiry(
            type = mapToSimpleCreateOrderExpiryType(orderExpiry.type),
            value = orderExpiry.value
        )
    }

    fun mapSimpleCreateOrderType(type: OrderType): OrderTopic.OrderType {
        return when (type) {
            OrderType.Buy -> OrderTopic.OrderType.Buy
            OrderType.Sell -> OrderTopic.OrderType.Sell
        }
    }

    /**
     * This mirrors mapToOrderMode: StopOrder goes out as StopMarket, just as STOP_MARKET comes in
     * as StopOrder. A mode therefore keeps its meaning when it goes out and comes back.
     */
    fun mapSimpleCreateOrderMode(mode: OrderMode): OrderTopic.SimpleCreateOrderMode {
        return when (mode) {
            OrderMode.MarketOrder -> OrderTopic.SimpleCreateOrderMode.Market
            OrderMode.LimitOrder -> OrderTopic.SimpleCreateOrderMode.Limit
            OrderMode.StopOrder -> OrderTopic.SimpleCreateOrderMode.StopMarket
        }
    }

    /**
     * The arguments are positional, so they must follow the PriceForOrder constructor order:
     * currency, price, priceFactor, time. Reordering same-typed parameters there would silently
     * swap the values.
     */
    fun mapPriceForOrder(priceForOrder: OrderResponse.PriceForOrder): PriceForOrder {
        return priceForOrder.run {
            PriceForOrder(
                currency,
                price,
                priceFactor,
                time,
            )
        }
    }
    /**
     * Each execution keeps its price, size and time. The list order is kept by the map call in
     * mapToSingleOrder.
     */
    private fun mapToExecution(execution: OrderResponse.Execution): Execution {
        return execution.run {
            Execution(
                price = price,
                size = size,
                time = time,
            )
        }
    }

    private fun mapToChangeCapExpiry(expiry: OrderResponse.ChangeCapExpiry): ChangeCapExpiry {
        return expiry.run {
            ChangeCapExpiry(
                eom = eom,
                gdf = gdf
            )
        }
    }

    /**
     * This is a one-to-one translation of the three expiry kinds, with no default branch.
     */
    private fun mapToSimpleCreateOrderExpiryType(type: OrderExpiryType): OrderTopic.SimpleCreateOrderExpiryType {
        return when (type) {
            OrderExpiryType.GoodForDay -> OrderTopic.SimpleCreateOrderExpiryType.GoodForDay
            OrderExpiryType.GoodTillCancelled -> OrderTopic.SimpleCreateOrderExpiryType.GoodTillCancelled
            OrderExpiryType.GoodTillDate -> OrderTopic.SimpleCreateOrderExpiryType.GoodTillDate
        }
    }

    /**
     * Response mode constants become domain modes. The name STOP_MARKET becomes StopOrder, which
     * is the reverse of mapSimpleCreateOrderMode.
     */
    private fun mapToOrderMode(dto: OrderModeDto) = when(dto) {
        OrderModeDto.LIMIT -> OrderMode.LimitOrder
        OrderModeDto.MARKET -> OrderMode.MarketOrder
        OrderModeDto.STOP_MARKET -> OrderMode.StopOrder
    }
}
