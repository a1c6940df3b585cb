/*
 * Response models for quotes: Ticker groups Tick snapshots of price, size and time with optional
 * leverage and delta, and Performance holds optional historical prices and ranges.
 */
package de.lanrovo.data.models.response

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class QuotesResponse {

    /**
     * Only ask, leverage and delta are declared nullable here.
     */
    data class Ticker(
        val ask: Tick?,
        val bid: Tick,
        val last: Tick,
        val pre: Tick,
        val open: Tick,
        val leverage: BigDecimal?,
        val delta: BigDecimal?,
        val qualityId: String
    )

    /**
     * Each SerializedName maps a snake_case JSON key, such as price_5d, to its camelCase property
     * when Gson parses the payload, and every field is nullable.
     */
    data class Performance(
        @SerializedName("price_5d")
        val price5d: BigDecimal?,
        @SerializedName("price_1m")
        val price1m: BigDecimal?,
        @SerializedName("price_3m")
        val price3m: BigDecimal?,
        @SerializedName("price_6m")
        val price6m: BigDecimal?,
        @SerializedName("price_1y")
        val price1y: BigDecimal?,
        @SerializedName("price_3y")
        val price3y: BigDecimal?,
        @SerializedName("price_5y")
        val price5y: BigDecimal?,
        @SerializedName("low_1d")
        val low1d: BigDecimal?,
        @SerializedName("high_1d")
        val high1d: BigDecimal?,
        @SerializedName("low_52w")
        val low52w: BigDecimal?,
        @SerializedName("high_52w")
        val high52w: BigDecimal?,
        @SerializedName("volatility_52w")
        val volatility52w: BigDecimal?

    )

    data class Tick(
        val price: BigDecimal,
        val size: Int,
        val time: Long
    )

}
