/*
 * Holds the Gson-mapped response models for an instrument's exchanges, nested under
 * ExchangeResponse, with each class marked @Keep so that shrinking keeps the names that reflection
 * relies on.
 */
package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import de.lanrovo.remote.models.response.order.OrderModeDto

import java.util.Currency

@Keep
class ExchangeResponse {
    @Keep
    data class CurrencyHolder(
        @SerializedName("id") val currency: Currency,
        val name: String,
    )

    @Keep
    data class InstrumentExchange(
        val exchangeId: String,
        val exchange: Exchange,
        val orderModes: List<OrderModeDto>,
        val orderExpiries: List<OrderExpiry>,
        val open: Boolean,
        val openTimeOffsetMillis: Long?,
        val closeTimeOffsetMillis: Long?,
        val maintenanceWindow: MaintenanceWindow?,
    )

    @Keep
    data class Exchange(
        val id: String,
        val name: String,
        val timeZoneId: String,
    )

    @Keep
    data class MaintenanceWindow(
        val maintenanceType: Type,
        val validFrom: Long,
        val validUntil: Long,
        val message: String,
        val buyAllowed: Boolean,
        val sellAllowed: Boolean,
    ) {
        enum class Type {
            ADHOC,
            SCHEDULED,
            ONGOING,
        }
    }

    @Keep
    enum class OrderExpiry {
        /**
         * Gson matches these lowercase codes, not the constant names, when reading and writing
         * OrderExpiry.
         */
        @SerializedName("gfd")
        GoodForDay,

        @SerializedName("gtd")
        GoodTillDate,

        @SerializedName("gtc")
        GoodTillCancel,
    }
}
