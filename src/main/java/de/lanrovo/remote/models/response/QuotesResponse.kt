/*
 * Quote response models: a Ticker groups bid, ask, last, pre and open Ticks with optional leverage
 * and delta, and Performance holds historic prices and ranges, all as BigDecimal.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
class QuotesResponse {
    /**
     * Only ask, leverage and delta are nullable; the four other ticks are declared non-null.
     */
    @Keep
    data class Ticker(val ask: Tick?, val bid: Tick, val last: Tick, val pre: Tick, val open: Tick, val leverage: BigDecimal?, val delta: BigDecimal?)

    @Keep
    data class Tick(val price: BigDecimal, val size: Int, val time: Long)

    /**
     * SerializedName maps each snake_case JSON key, such as price_5d, to its camelCase property;
     * every field is nullable.
     */
    @Keep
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
}
