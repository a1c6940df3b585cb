/*
 * Holds shared API response models that Gson fills from JSON. InstrumentType constants map from
 * lowercase strings through SerializedName. The data classes carry no behavior; nullable fields
 * mark values a payload may omit.
 */
package de.lanrovo.common.feature.models.api

import com.google.gson.annotations.SerializedName

import de.lanrovo.common.feature.models.timeline.AttributeAction

import java.math.BigDecimal
import java.util.Currency

/**
 * Acts only as a namespace: it has no members of its own besides the nested types.
 */
class CommonResponse {

    /**
     * The type of the instrument.
     */
    enum class InstrumentType {
        /**
         * a stock
         */
        @SerializedName("stock") STOCK,

        /**
         * a fund
         */
        @SerializedName("fund") FUND,

        /**
         * a derivative
         */
        @SerializedName("derivative") DERIVATIVE,

        /**
         * a synthetic product
         */
        @SerializedName("synthetic") SYNTHETIC,

        /**
         * a crypto currency
         */
        @SerializedName("crypto") CRYPTO
    }

    data class Attribute(
        val location: Int,
        val length: Int,
        val type: String,
        val action: AttributeAction?
    )

    data class InstrumentTag(
        val name: String,
        val id: String,
        val type: String,
        val icon: String?,
        val instrumentType: InstrumentType?
    )

    /**
     * The JSON key "currencyId" fills currency, which Gson builds from the ISO-4217 code string.
     */
    data class Cash(

        /**
         * Currency ID formatted according to ISO-4217
         */
        @SerializedName("currencyId") val currency: Currency,

        /**
         * Amount of money in units of the currency
         */
        val amount: BigDecimal
    )

    /**
     * Prices use BigDecimal to keep exact decimal values; volume and adjValue may be absent.
     */
    data class AggregateHistoryBar(
        val open: BigDecimal,
        val high: BigDecimal,
        val low: BigDecimal,
        val close: BigDecimal,
        val time: Long,
        val volume: Int?,
        val adjValue: BigDecimal?
    )

    /**
     * A null aggregates list differs from an empty one, so readers must check both.
     */
    data class AggregateHistory(
        val aggregates: List<AggregateHistoryBar>?,
        val expectedClosingTime: Long,
        val lastAggregateEndTime: Long
    )

    /**
     * Either cursor may be null when no page exists in that direction.
     */
    data class Cursors(
        val before: String?,
        val after: String?
    )

    data class Expiry(
        val type: String,
        val value: String?
    )
}
