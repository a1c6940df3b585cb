/*
 * Holds one order as decoded from the API, with its identifiers, order type and side, optional
 * sizing, limit and stop prices, leverage, direction and execution results.
 */
package de.lanrovo.instrument.data.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.models.request.topic.OrderTopic
import java.math.BigDecimal
import java.util.Currency

@Keep
data class CfdOrderApiModel(
    val id: String,
    val portfolioId: String,
    val positionId: String?,
    val secAccNo: String,
    val exchangeId: String,
    val instrumentId: String,
    val currency: Currency,
    val type: OrderType,
    val side: String,
    val size: BigDecimal?,
    val cashQuantity: BigDecimal?,
    val limit: BigDecimal?,
    val stop: BigDecimal?,
    val leverage: BigDecimal?,
    val direction: OrderTopic.Direction?,
    val stopQuantity: BigDecimal?,
    val takeQuantity: BigDecimal?,
    val executionPrice: BigDecimal?,
    val executionSize: BigDecimal?,
    val executionFee: BigDecimal?
) {

    enum class OrderType {
        @SerializedName("MARKET")
        Market,

        @SerializedName("LIMIT")
        Limit,

        /**
         * The wire value STOP_LIMIT decodes to Stop, while plain STOP decodes to StopLoss, so the
         * constant names do not match the JSON strings one to one.
         */
        @SerializedName("STOP_LIMIT")
        Stop,

        @SerializedName("STOP")
        StopLoss,

        @SerializedName("TAKE_PROFIT")
        TakeProfit
    }
}
