/*
 * Declares the Gson-mapped models for order responses: order lists with their executions and
 * change capabilities, available size, price quotes, and the result of an order action with an
 * optional error or savings-plan warning. Each class carries @Keep so that code shrinking keeps
 * the class and field names that reflection-based Gson binding depends on. Most enum constants are
 * matched to lowercase JSON strings through @SerializedName.
 */
package de.lanrovo.remote.models.response.order

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.models.response.CommonResponse
import java.math.BigDecimal
import java.util.Currency

/**
 * Serves only as a namespace for the nested models and has no members of its own.
 */
@Keep
class OrderResponse {

    @Keep
    enum class OrderType {
        /**
         * JSON "buy" maps to BUY and "sell" maps to SELL. Gson's enum adapter gives null for any
         * other string.
         */
        @SerializedName("buy")
        BUY,

        @SerializedName("sell")
        SELL,
    }

    /**
     * The orders list is nullable, so callers must handle both null and empty.
     */
    @Keep
    data class Orders(
        val orders: List<SingleOrder>?,
        val unsupportedOrderCount: Int,
    )

    /**
     * The currency field reads the JSON key "currencyId", and Gson builds the Currency from its
     * code string. Limit, stop, stopOffset, mode and changeCaps are nullable because an order may
     * not have them.
     */
    @Keep
    data class SingleOrder(
        val changeCaps: ChangeCap?,
        val createdTime: Long,
        @SerializedName("currencyId")
        val currency: Currency,
        val exchangeId: String,
        val executions: List<Execution>,
        val expiry: CommonResponse.Expiry,
        val id: String,
        val instrumentId: String,
        val limit: BigDecimal?,
        val mode: OrderModeDto?,
        val quoteRequest: Boolean,
        val size: BigDecimal,
        val status: String,
        val stop: BigDecimal?,
        val stopOffset: BigDecimal?,
        val type: OrderType,
    )

    @Keep
    data class AvailableSize(
        val size: BigDecimal,
    )

    /**
     * Like SingleOrder, this reads its currency from "currencyId". Price and priceFactor may be
     * absent even though time is always present.
     */
    @Keep
    data class PriceForOrder(
        @SerializedName("currencyId")
        val currency: Currency,
        val price: BigDecimal?,
        val priceFactor: BigDecimal?,
        val time: Long,
    )

    /**
     * Each constant is bound to its camel-case JSON string, for example "confirmationNeeded" maps
     * to CONFIRMATION_NEEDED.
     */
    @Keep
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
        FAILED,
    }

    /**
     * Error and warning are optional companions to status, and orderId may be null.
     */
    @Keep
    data class OrderActionResponse(
        val status: OrderActionResponseStatus,
        val message: String?,
        val orderId: String?,
        val error: OrderError?,
        val warning: SavingsPlanChangeWarning?,
    )

    /**
     * Object subclasses are codes without detail. Data subclasses carry amounts:
     * SavingPlansMaximumAmount requires both amounts, while MaxQuantityExceeded and CashMissing
     * allow null values.
     */
    @Keep
    sealed class OrderErrorCode {
        object TimeoutError : OrderErrorCode()
        object QuoteMissing : OrderErrorCode()
        object CurrentQuoteMissing : OrderErrorCode()
        data class SavingPlansMaximumAmount(
            val maximumAmount: BigDecimal,
            val requestedAmount: BigDecimal,
        ) : OrderErrorCode()

        data class MaxQuantityExceeded(
            val quantityAllowed: BigDecimal?,
        ) : OrderErrorCode()

        object UnknownInstrument : OrderErrorCode()
        object InvalidSecurityDerivative : OrderErrorCode()
        object InvalidSecurityNonDerivative : OrderErrorCode()
        object NoRefPriceAvailable : OrderErrorCode()
        object TradingHaltedAtHomeExchange : OrderErrorCode()
        object LessThanMinOrderQuantity : OrderErrorCode()
        object NoRouteToMarket : OrderErrorCode()
        object IndicativePriceOutsideThresholdLimit : OrderErrorCode()
        object TicktsOrderCancelFailedNoRouteToMarket : OrderErrorCode()
        object PortfolioInactive : OrderErrorCode()
        object InstrumentSuspended : OrderErrorCode()
        object InstrumentTemporarilySuspended : OrderErrorCode()
        object OrderRejectedAtExchange : OrderErrorCode()
        object SharesMissing : OrderErrorCode()
        object ShortPositionNotAllowed : OrderErrorCode()
        data class CashMissing(
            val requiredAmount: BigDecimal?,
            val availableAmount: BigDecimal?,
        ) : OrderErrorCode()

        object OrderAlreadyDeleted : OrderErrorCode()
        object OrderAlreadyExists : OrderErrorCode()
        object SavingsPlanSharesMissingToday : OrderErrorCode()
    }

    @Keep
    data class OrderError(
        val code: OrderErrorCode?,
        val message: String?,
    )

    @Keep
    data class Execution(
        val price: BigDecimal,
        val size: BigDecimal,
        val time: Long,
    )

    @Keep
    data class ChangeCap(
        val cancel: Boolean?,
        val expiry: ChangeCapExpiry?,
        val limit: Boolean?,
        val mode: List<String> = emptyList(),
        val stop: Boolean?,
        val stopOffset: Boolean?,
    )

    /**
     * The gdf field is filled from the JSON key "gfd". The eom list defaults to empty in Kotlin
     * construction.
     */
    @Keep
    data class ChangeCapExpiry(
        val eom: List<String> = emptyList(),
        @SerializedName("gfd")
        val gdf: Boolean?,
    )

    @Keep
    data class SavingsPlanChangeWarning(
        val code: SavingsPlanChangeWarningCode,
        val message: String?,
    )

    @Keep
    enum class SavingsPlanChangeWarningCode {
        AMOUNT_INCREASED,
        AMOUNT_DECREASED,
        SAVINGS_PLAN_DELETED,
        SAVINGS_PLAN_PAUSED,
        STARTING_DATE_CHANGED,
        INTERVAL_INCREASED,
        INTERVAL_DECREASED,
        PAYMENT_METHOD_CHANGED,
        PAYMENT_METHOD_REMOVED,
    }
}
