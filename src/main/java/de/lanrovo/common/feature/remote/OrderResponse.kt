/*
 * Gson-mapped data classes for order responses: Orders holds SingleOrder entries, each carrying
 * its Execution fills, an expiry and an optional ChangeCap that nests ChangeCapExpiry. Separate
 * shapes cover a quoted price, an available size and an order action's outcome, where
 * OrderActionResponse pairs a status with an optional OrderError whose code is an OrderErrorCode.
 * The enums match their wire strings through SerializedName, so renaming a constant does not
 * change the JSON it reads.
 */
package de.lanrovo.common.feature.remote

import com.google.gson.annotations.SerializedName

import de.lanrovo.common.feature.models.api.CommonResponse

import java.math.BigDecimal
import java.util.Currency

class OrderResponse {

    data class Orders(
        val orders: List<SingleOrder>?,
        val unsupportedOrderCount: Int,
    )

    data class Execution(
        val price: BigDecimal,
        val size: BigDecimal,
        val time: Long,
    )

    /**
     * The JSON key "currencyId" fills currency, and Gson's built-in adapter turns that code string
     * into a java.util.Currency. limit, stop and stopOffset are nullable, so each may be absent on
     * a given order.
     */
    data class SingleOrder(
        val changeCaps: ChangeCap?,
        val createdTime: Long,
        @SerializedName("currencyId") val currency: Currency,
        val exchangeId: String,
        val executions: List<Execution>,
        val expiry: CommonResponse.Expiry,
        val id: String,
        val instrumentId: String,
        val limit: BigDecimal?,
        val mode: OrderModeDto,
        val quoteRequest: Boolean,
        val size: BigDecimal,
        val status: String,
        val stop: BigDecimal?,
        val stopOffset: BigDecimal?,
        val type: OrderType,
    )

    data class ChangeCap(
        val cancel: Boolean?,
        val expiry: ChangeCapExpiry?,
        val limit: Boolean?,
        val mode: List<String> = emptyList(),
        val stop: Boolean?,
        val stopOffset: Boolean?,
    )

    /**
     * The JSON key "gfd" is read into the field gdf.
     */
    data class ChangeCapExpiry(
        val eom: List<String> = emptyList(),
        @SerializedName("gfd")
        val gdf: Boolean?,
    )

    enum class OrderType {
        @SerializedName("buy")
        BUY,

        @SerializedName("sell")
        SELL,
    }

    data class PriceForOrder(
        @SerializedName("currencyId") val currency: Currency,
        val price: BigDecimal?,
        val priceFactor: BigDecimal?,
        val time: Long,
    )

    data class AvailableSize(
        val size: BigDecimal,
    )

    data class OrderActionResponse(
        val status: OrderActionResponseStatus,
        val message: String?,
        val orderId: String?,
        val error: OrderError?,
    )

    data class OrderError(
        val code: OrderErrorCode?,
        val message: String?,
    )

    /**
     * CashMissing is the only case that carries data, the required amount. Every other case is a
     * singleton object, so a when over this sealed class must handle all fifteen cases or add an
     * else branch.
     */
    sealed class OrderErrorCode {
        object SharesMissing : OrderErrorCode()
        object InvalidSecurityNonDerivative : OrderErrorCode()
        object CurrentQuoteMissing : OrderErrorCode()
        object NoRefPriceAvailable : OrderErrorCode()
        object UnknownInstrument : OrderErrorCode()
        object QuoteMissing : OrderErrorCode()
        object OrderAlreadyDeleted : OrderErrorCode()
        object InvalidSecurityDerivative : OrderErrorCode()
        object SavingsPlanSharesMissingToday : OrderErrorCode()
        data class CashMissing(val requiredAmount: BigDecimal) : OrderErrorCode()
        object MaxQuantityExceeded : OrderErrorCode()
        object PortfolioInactive : OrderErrorCode()
        object InstrumentSuspended : OrderErrorCode()
        object ShortPositionNotAllowed : OrderErrorCode()
        object NoRouteToMarket : OrderErrorCode()
    }

    /**
     * Gson reads a status string that matches none of these names as null.
     */
    enum class OrderActionResponseStatus {
        @SerializedName("received")
        RECEIVED,

        @SerializedName("waiting")
        WAITING,

        @SerializedName("confirmationNeeded")
        CONFIRMATION_NEEDED,

        @SerializedName("succeeded")
        SUCCEEDED,

        @SerializedName("failed")
        FAILED, ;
    }
}
