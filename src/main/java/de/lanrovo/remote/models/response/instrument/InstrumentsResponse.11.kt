package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import java.math.BigDecimal

/**
 * Keep stops shrinking from renaming or removing these classes and fields, whose names must match
 * the JSON keys.
 */
@Keep
class InstrumentsResponse {
    /**
     * Gson fills fields by reflection and skips Kotlin null checks, so a non-null property can
     * still be null if its key is missing.
     */
    @Keep
    data class StockDetails(
        val company: Company,
        val analystRating: AnalystRating,
        val events: List<Event>?,
        val pastEvents: List<Event>?,
        val dividends: List<PayoutItem>,
        val aggregatedDividends: List<AggregatedPayoutItem>?,
        val similarStocks: List<SimilarStock>,
        val hasKpis: Boolean,
        val dividendFrequency: DividendFrequency?
    ) {
        @Keep
        data class AnalystRating(
            val targetPrice: TargetPrice?,
            val recommendations: Recommendation?
        )

        @Keep
        data class Recommendation(
            val buy: Int,
            val outperform: Int,
            val hold: Int,
            val underperform: Int,
            val sell: Int
        )

        @Keep
        data class Company(
            val name: String?,
            val description: String?,
            val tickerSymbol: String?,
            val peRatioSnapshot: BigDecimal?,
            val dividendYieldSnapshot: BigDecimal?,
            val earningsCall: EarningsCall?,
            val marketCapSnapshot: BigDecimal?,
            val beta: BigDecimal?,
            val eps: BigDecimal?
        ) {
            @Keep
            data class EarningsCall(
                val title: String,
                val timestamp: LocalDateTime,
                val webcastUrl: String?
            )
        }

        @Keep
        data class Event(
            val title: String,
            val timestamp: LocalDateTime,
            val description: String?,
            val webcastUrl: String?,
            val dividend: PayoutItem?
        )

        @Keep
        enum class DividendFrequency {
            /**
             * Gson accepts only these exact strings. Any other value deserializes to null, so
             * dividendFrequency must stay nullable.
             */
            @SerializedName("monthly")
            MONTHLY,

            @SerializedName("quarterly")
            QUARTERLY,

            @SerializedName("semiAnnual")
            SEMIANNUAL,

            @SerializedName("annual")
            ANNUAL
        }
    }
}
