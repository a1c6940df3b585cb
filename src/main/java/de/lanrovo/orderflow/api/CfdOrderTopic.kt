/*
 * Builds the Gson-serialized request for the privileged topic "cfdCreateOrder", wrapping a client
 * process id, the warnings already shown and a Parameters block whose annotations fix the wire
 * names of the order kind and side.
 */
package de.lanrovo.orderflow.api

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.gsonadapters.OrderTypeAdapter
import de.lanrovo.remote.models.request.topic.OrderTopic
import de.lanrovo.remote.models.request.topic.PrivilegedTopic
import java.math.BigDecimal
import java.util.Currency

class CfdOrderTopic {

	@Keep
	data class CreateOrder(
		 val clientProcessId: String,
		 val warningsShown: List<String>,
		 val parameters: Parameters
	) : PrivilegedTopic {
		/**
		 * Constant for every instance; the order kind itself goes in Parameters.type.
		 */
		override val type = "cfdCreateOrder"

		enum class CreateOrderType {
			@SerializedName("market")
			Market,

			@SerializedName("limit")
			Limit,

			/**
			 * Wire names differ from the constant names: Stop is sent as "stop_limit" and StopLoss
			 * as "stop".
			 */
			@SerializedName("stop_limit")
			Stop,

			@SerializedName("stop")
			StopLoss,

			@SerializedName("take_profit")
			TakeProfit;
		}

		/**
		 * Side is written through OrderTypeAdapter, and currency falls back to EUR when the caller
		 * passes none.
		 */
		@Keep
		data class Parameters(
			val exchangeId: String,
			val instrumentId: String,
			val type: CreateOrderType,
			@JsonAdapter(OrderTypeAdapter::class)
			val side: OrderTopic.OrderType,
			val lastClientPrice: BigDecimal?,
			val limit: BigDecimal? = null,
			val cashQuantity: BigDecimal? = null,
			val size: BigDecimal? = null,
			val stopQuantity: BigDecimal?,
			val takeQuantity: BigDecimal?,
			val leverage : BigDecimal?,
			val direction : OrderDirection?,
			val acceptedTerms: List<OrderTopic.AcceptedTerms>? = null,
			val currency: Currency = Currency.getInstance("EUR"),
			val positionId: String? = null
		)
	}
}
