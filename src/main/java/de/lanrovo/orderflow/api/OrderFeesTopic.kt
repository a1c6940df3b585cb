/*
 * Builds a privileged order-fees topic, with Gson annotations shaping the JSON. The topic type
 * string follows from which Parameters variant is wrapped, so callers choose plain or leveraged
 * fees just by picking the variant.
 */
package de.lanrovo.orderflow.api

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.gsonadapters.OrderModeAdapter
import de.lanrovo.remote.gsonadapters.OrderTypeAdapter
import de.lanrovo.remote.models.request.topic.OrderTopic
import de.lanrovo.remote.models.request.topic.PrivilegedTopic
import java.math.BigDecimal

@Keep
data class OrderFeesTopic(
    val parameters: Parameters
) : PrivilegedTopic {

    /**
     * Computed once at construction; the when is exhaustive over the sealed class, so a new
     * variant cannot compile without a type here. For example, Leveraged parameters give
     * "cfdOrderFees".
     */
    override val type = when (parameters) {
        is Parameters.Default -> TYPE_ORDER_FEES
        is Parameters.Leveraged -> TYPE_CFD_ORDER_FEES
    }

    @Keep
    sealed class Parameters {
        /**
         * Common fields that every variant supplies, so callers can read them without casting.
         */
        abstract val instrumentId: String
        abstract val exchangeId: String
        abstract val type: OrderTopic.OrderType
        abstract val mode: OrderTopic.SimpleCreateOrderMode

        /**
         * Plain order parameters, where limit and stop default to null when not set.
         */
        @Keep
        data class Default(
            override val instrumentId: String,
            override val exchangeId: String,
            @JsonAdapter(OrderTypeAdapter::class)
            override val type: OrderTopic.OrderType,
            @JsonAdapter(OrderModeAdapter::class)
            override val mode: OrderTopic.SimpleCreateOrderMode,
            val size: BigDecimal,
            val limit: BigDecimal? = null,
            val stop: BigDecimal? = null,
        ) : Parameters()

        /**
         * Serializes type under the "side" key and mode under the "type" key.
         */
        @Keep
        data class Leveraged(
            override val instrumentId: String,
            override val exchangeId: String,
            @SerializedName("side")
            @JsonAdapter(OrderTypeAdapter::class)
            override val type: OrderTopic.OrderType,
            @SerializedName("type")
            @JsonAdapter(OrderModeAdapter::class)
            override val mode: OrderTopic.SimpleCreateOrderMode,
            val cashQuantity: BigDecimal?,
            val size: BigDecimal?,
            val lastClientPrice: BigDecimal,
            val leverage: BigDecimal,
            val direction: OrderDirection
        ) : Parameters()
    }

    /**
     * These strings become the topic's type value.
     */
    companion object {
        private const val TYPE_ORDER_FEES = "orderFees"
        private const val TYPE_CFD_ORDER_FEES = "cfdOrderFees"
    }
}
