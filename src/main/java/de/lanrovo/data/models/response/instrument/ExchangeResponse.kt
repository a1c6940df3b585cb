/*
 * Models an instrument's listing on one exchange: venue details, trading currency, allowed price
 * steps, order modes and expiries, and whether it is open.
 */
package de.lanrovo.data.models.response.instrument

import com.google.gson.annotations.SerializedName
import de.lanrovo.common.feature.remote.OrderModeDto
import java.util.Currency

class ExchangeResponse {

    data class InstrumentExchange(
        val exchangeId: String,
        val exchange: Exchange,
        @SerializedName("currency") val currencyHolder: CurrencyHolder,
        val priceSteps: List<String>,
        val orderModes: List<OrderModeDto>,
        val orderExpiries: List<OrderExpiry>,
        val open: Boolean
    )

    enum class OrderExpiry {
        @SerializedName("gfd")
        GoodForDay,
        @SerializedName("gtd")
        GoodTillDate
    }

    data class Exchange(
        val id: String,
        val name: String,
        val timeZoneId: String
    )

    /**
     * Gson reads the JSON "id" string as the code of a java.util.Currency.
     */
    data class CurrencyHolder(
        @SerializedName("id") val currency: Currency,
        val name: String
    )

}
