/*
 * Defines the request payloads sent as privileged order topics: listing orders, pricing an order,
 * querying available cash and size, placing an order and cancelling one. Each topic data class
 * overrides the type property of PrivilegedTopic with a default taken from the private constants
 * in the OrderTypes companion, so callers normally leave it unset. SimpleCreateOrder wraps
 * SimpleCreateOrderParameters, which can nest a SimpleCreateOrderExpiry and uses the sealed order
 * type, mode and expiry classes. Gson serializes those fields through the adapters named in their
 * JsonAdapter annotations.
 */
package de.lanrovo.data.models.topic

import com.google.gson.annotations.JsonAdapter
import de.lanrovo.common.core.network.PrivilegedTopic
import de.lanrovo.data.gsonadapters.OrderModeAdapter
import de.lanrovo.data.gsonadapters.OrderTypeAdapter
import de.lanrovo.data.gsonadapters.SimpleCreateOrderExpiryTypeAdapter
import java.math.BigDecimal

interface OrderTopic {
    /**
     * The constants are private, so code outside this interface gets a topic's type string only by
     * constructing that topic with its default.
     */
    companion object OrderTypes {
        private const val TYPE_ORDERS = "orders"
        private const val TYPE_PRICE_FOR_ORDER = "priceForOrder"
        private const val TYPE_AVAILABLE_CASH = "availableCash"
        private const val TYPE_CANCEL_ORDER = "cancelOrder"
        private const val TYPE_SIMPLE_CREATE_ORDER = "simpleCreateOrder"
        private const val TYPE_AVAILABLE_SIZE = "availableSize"
    }

    data class Overview(
        val terminated: Boolean = false,
        override val type: String = TYPE_ORDERS
    ) : PrivilegedTopic

    data class PriceForOrder(
        val parameters: PriceForOrderParameters,
        override val type: String = TYPE_PRICE_FOR_ORDER
    ) : PrivilegedTopic {
        /**
         * This inner type is a separate string parameter of the pricing request and has no
         * default, unlike the outer topic's type.
         */
        data class PriceForOrderParameters(
            val exchangeId: String,
            val instrumentId: String,
            val type: String
        )
    }

    data class AvailableCash(
        override val type: String = TYPE_AVAILABLE_CASH
    ) : PrivilegedTopic

    data class AvailableSize(
        val parameters: AvailableSizeParameters,
        override val type: String = TYPE_AVAILABLE_SIZE
    ) : PrivilegedTopic {
        data class AvailableSizeParameters(
            val exchangeId: String,
            val instrumentId: String
        )
    }

    data class SimpleCreateOrderExpiry(
        @JsonAdapter(value = SimpleCreateOrderExpiryTypeAdapter::class)
        val type: SimpleCreateOrderExpiryType,
        val value: String? = null
    )

    /**
     * Mode, type and sellFractions are nullable but have no defaults, so each must be passed
     * explicitly, even as null, while expiry, limit, stop and stopOffset default to null.
     */
    data class SimpleCreateOrderParameters(
        val exchangeId: String,
        val instrumentId: String,
        @JsonAdapter(value = OrderModeAdapter::class)
        val mode: SimpleCreateOrderMode?,
        @JsonAdapter(value = OrderTypeAdapter::class)
        val type: OrderType?,
        val size: Int,
        val sellFractions: Boolean?,
        val expiry: SimpleCreateOrderExpiry? = null,
        val limit: BigDecimal? = null,
        val stop: BigDecimal? = null,
        val stopOffset: String? = null
    )

    sealed class OrderType(val value: String) {
        object Buy : OrderType("buy")
        object Sell : OrderType("sell")
    }

    sealed class SimpleCreateOrderMode(val value: String) {
        object Market : SimpleCreateOrderMode("market")
        object Limit : SimpleCreateOrderMode("limit")
        object StopMarket : SimpleCreateOrderMode("stopMarket")
    }

    /**
     * Unlike the other two sealed classes, this one names its string property type instead of
     * value.
     */
    sealed class SimpleCreateOrderExpiryType(val type: String) {
        object GoodForDay : SimpleCreateOrderExpiryType("gfd")
        object GoodTillCancelled : SimpleCreateOrderExpiryType("gtc")
        object GoodTillDate : SimpleCreateOrderExpiryType("gtd")
    }

    data class SimpleCreateOrder(
        val clientProcessId: String,
        val parameters: SimpleCreateOrderParameters,
        val warningsShown: List<String>,
        override val type: String = TYPE_SIMPLE_CREATE_ORDER
    ) : PrivilegedTopic

    data class CancelOrder(
        val orderId: String,
        override val type: String = TYPE_CANCEL_ORDER
    ) : PrivilegedTopic
}
