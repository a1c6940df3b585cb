/*
 * Builds an OrderError from a backend error object. The message comes from the "errorMessage"
 * string, and the OrderErrorCode is matched from the "errorCode" string. CASH_MISSING is the only
 * code that carries data: the amount read from its "meta" object.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.lanrovo.common.feature.remote.OrderResponse.OrderError
import de.lanrovo.common.feature.remote.OrderResponse.OrderErrorCode
import java.lang.reflect.Type
import timber.log.Timber

/**
 * Reads an order error in the backend's error form ("errorCode", "errorMessage" and, for
 * CASH_MISSING, "meta.requiredAmount"). An unknown code is kept as a null code.
 */
class OrderErrorDeserializer : JsonDeserializer<OrderError> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): OrderError {
        val obj = json.asJsonObject
        // A missing or JSON-null "errorMessage" gives a null message instead of throwing.
        val message = obj.get("errorMessage")?.takeUnless { it.isJsonNull }?.asString
        // A missing or JSON-null "errorCode" gives a null name, which falls to the else branch.
        // Matching is exact and case-sensitive, so "cash_missing" counts as unknown. CASH_MISSING
        // needs a "meta" object whose "requiredAmount" reads as a BigDecimal.
        val code = when (val name = obj.get("errorCode")?.takeUnless { it.isJsonNull }?.asString) {
            "SHARES_MISSING" -> OrderErrorCode.SharesMissing
            "INVALID_SECURITY_NON_DERIVATIVE" -> OrderErrorCode.InvalidSecurityNonDerivative
            "CURRENT_QUOTE_MISSING" -> OrderErrorCode.CurrentQuoteMissing
            "NO_REF_PRICE_AVAILABLE" -> OrderErrorCode.NoRefPriceAvailable
            "UNKNOWN_INSTRUMENT" -> OrderErrorCode.UnknownInstrument
            "QUOTE_MISSING" -> OrderErrorCode.QuoteMissing
            "ORDER_ALREADY_DELETED" -> OrderErrorCode.OrderAlreadyDeleted
            "INVALID_SECURITY_DERIVATIVE" -> OrderErrorCode.InvalidSecurityDerivative
            "SAVINGS_PLAN_SHARES_MISSING_TODAY" -> OrderErrorCode.SavingsPlanSharesMissingToday
            "CASH_MISSING" -> OrderErrorCode.CashMissing(
                obj.getAsJsonObject("meta").get("requiredAmount").asBigDecimal
            )
            "MAX_QUANTITY_EXCEEDED" -> OrderErrorCode.MaxQuantityExceeded
            "PORTFOLIO_INACTIVE" -> OrderErrorCode.PortfolioInactive
            "INSTRUMENT_SUSPENDED" -> OrderErrorCode.InstrumentSuspended
            "SHORT_POSITION_NOT_ALLOWED" -> OrderErrorCode.ShortPositionNotAllowed
            "NO_ROUTE_TO_MARKET" -> OrderErrorCode.NoRouteToMarket
            else -> {
                Timber.e("Unknown order error code $name")
                null
            }
        }
        // A null code still yields an OrderError, so callers keep the message even for codes this
        // reader does not recognise.
        return OrderError(code, message)
    }
}
