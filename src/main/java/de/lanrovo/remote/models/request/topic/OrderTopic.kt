/*
 * Builds Gson-serializable request payloads for order operations: pricing, placing and cancelling
 * an order, checking available cash or size, and listing orders. Each payload implements
 * PrivilegedTopic and carries a type string that defaults to a private constant in the companion
 * object, so callers normally leave it unset. Order side, mode and expiry are sealed classes
 * holding a wire string, and the fields that use them name custom Gson adapters. Enum constants
 * get their JSON names from SerializedName.
 */
package de.lanrovo.remote.models.request.topic

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.gsonadapters.LocalDateAdapter
import de.lanrovo.remote.gsonadapters.OrderModeAdapter
import de.lanrovo.remote.gsonadapters.OrderTypeAdapter
import de.lanrovo.remote.gsonadapters.SimpleCreateOrderExpiryTypeAdapter
import java.math.BigDecimal
import java.time.LocalDate

sealed interface OrderTopic {

    companion object OrderTypes {
        /**
         * Being private, these constants are reachable only from this interface and its nested
         * classes, which use them as their type defaults.
         */
        private const val TYPE_PRICE_FOR_ORDER = "priceForOrder"

        private const val TYPE_SIMPLE_CREATE_ORDER = "simpleCreateOrder"
        private const val TYPE_CANCEL_ORDER = "cancelOrder"
        private const val TYPE_AVAILABLE_CASH = "availableCash"
        private const val TYPE_AVAILABLE_SIZE = "availableSize"
        private const val TYPE_ORDERS = "orders"
    }

    data class PriceForOrder(
        val parameters: PriceForOrderParameters,
        override val type: String = TYPE_PRICE_FOR_ORDER
    ) : PrivilegedTopic {

        /**
         * Gson writes these constants as "amount" and "quantity", not as their Kotlin names.
         */
        enum class PriceForOrderSizeType {
            @SerializedName("amount")
            AMOUNT,

            @SerializedName("quantity")
            QUANTITY
        }

        data class PriceForOrderSize(
            val size: BigDecimal,
            val type: PriceForOrderSizeType
        )

        /**
         * orderSize is nullable, so a price request can be built with no size given.
         */
        data class PriceForOrderParameters(
            val exchangeId: String,
            val instrumentId: String,
            val type: String,
            val orderSize: PriceForOrderSize?
        )
    }


    /**
     * The only instances are the singletons Buy and Sell, and value holds the string written for
     * each.
     */
    sealed class OrderType(val value: String) {
        object Buy : OrderType("buy")
        object Sell : OrderType("sell")
    }

    /**
     * The sealed hierarchy fixes the set of expiry kinds to these three singletons.
     */
    sealed class SimpleCreateOrderExpiryType(val type: String) {
        object GoodTillDate : SimpleCreateOrderExpiryType("gtd")
        object GoodTillCancelled : SimpleCreateOrderExpiryType("gtc")
        object GoodForDay : SimpleCreateOrderExpiryType("gfd")
    }

    sealed class SimpleCreateOrderMode(val value: String) {
        object Limit : SimpleCreateOrderMode("limit")
        object StopMarket : SimpleCreateOrderMode("stopMarket")
        object Market : SimpleCreateOrderMode("market")
    }

    /**
     * Only exchangeId, instrumentId and size are non-nullable. The last five fields default to
     * null, so callers can omit them.
     */
    data class SimpleCreateOrderParameters(
        val amount: BigDecimal?,
        val exchangeId: String,
        val instrumentId: String,

        @field:JsonAdapter(OrderModeAdapter::class)
        val mode: SimpleCreateOrderMode?,

        @field:JsonAdapter(OrderTypeAdapter::class)
        val type: OrderType?,

        val size: BigDecimal,
        val sellFractions: Boolean?,

        val expiry: SimpleCreateOrderExpiry?=null,
        val limit: BigDecimal?=null,
        val stop: BigDecimal?=null,
        val stopOffset: String?=null,
        val acceptedTerms: List<AcceptedTerms>?=null
    )

    /**
     * value defaults to null, so an expiry built from a type alone carries no date.
     */
    data class SimpleCreateOrderExpiry(
        @field:JsonAdapter(SimpleCreateOrderExpiryTypeAdapter::class)
        val type: SimpleCreateOrderExpiryType,
        @field:JsonAdapter(LocalDateAdapter::class)
        val value: LocalDate?=null,
    )

    data class AcceptedTerms(
        val groupId: String,
        val groupName: String
    )

    /**
     * warningsShown has no default, so callers must pass a list, which may be empty.
     * lastClientPrice may be null.
     */
    data class SimpleCreateOrder(
        val clientProcessId: String,
        val lastClientPrice: BigDecimal?,
        val parameters: SimpleCreateOrderParameters,
        val warningsShown: List<String>,
        override val type: String = TYPE_SIMPLE_CREATE_ORDER
    ) : PrivilegedTopic


    // Cancel an order
    data class CancelOrder(
        val orderId: String,
        override val type: String = TYPE_CANCEL_ORDER
    ) : PrivilegedTopic

    // Available cash
    data class AvailableCash(
        override val type: String = TYPE_AVAILABLE_CASH
    ) : PrivilegedTopic

    // Available size for an instrument on an exchange
    data class AvailableSize(
        val parameters: AvailableSizeParameters,
        override val type: String = TYPE_AVAILABLE_SIZE
    ) : PrivilegedTopic {

        /**
         * Identifies the instrument and exchange whose available size is requested.
         */
        data class AvailableSizeParameters(
            val exchangeId: String,
            val instrumentId: String
        )
    }

    // orders
    data class Overview(
        val terminated: Boolean = false,
        override val type: String = TYPE_ORDERS
    ) : PrivilegedTopic

    /**
     * Gson writes these constants as "LONG" and "SHORT", not as their mixed-case Kotlin names.
     */
    enum class Direction {
        @SerializedName("LONG")
        Long,

        @SerializedName("SHORT")
        Short
    }

}
