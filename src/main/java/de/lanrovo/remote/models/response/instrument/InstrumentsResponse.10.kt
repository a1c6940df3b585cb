package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Gson maps JSON keys to field names by reflection, so these classes must keep their names through
 * shrinking. Gson can also leave non-null Kotlin fields null when a key is absent.
 */
@Keep
class InstrumentsResponse {
    @Keep
    data class StockDetailKpisApiModel(
        val ebitdas: List<Ebitda>,
        val ebits: List<Ebit>,
        val revenues: List<Revenue>,
        val netIncomes: List<NetIncome>?,
        val quarterly: Quarterly?,
    ) {

        @Keep
        data class Ebit(
            val ebit: BigDecimal,
            val year: Int,
            val yoyGrowth: BigDecimal?,
            val quarter: Int?,
        )

        @Keep
        data class Ebitda(
            val ebitda: BigDecimal,
            val margin: BigDecimal?,
            val yoyGrowth: BigDecimal?,
            val year: Int,
            val quarter: Int?,
        )

        @Keep
        data class NetIncome(
            val netIncome: BigDecimal?,
            val year: Int,
            val margin: BigDecimal?,
            val yoyGrowth: BigDecimal?,
            val quarter: Int?,
        )

        @Keep
        data class Revenue(
            val revenue: BigDecimal,
            val year: Int,
            val yoyGrowth: BigDecimal?,
            val quarter: Int?,
        )
    }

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
        val dividendFrequency: DividendFrequency?,
    ) {
        @Keep
        enum class DividendFrequency {
            /**
             * Gson matches these exact JSON strings, not the constant names, so constants can be
             * renamed freely. An unmatched string gives a null dividendFrequency.
             */
            @SerializedName("monthly")
            MONTHLY,

            @SerializedName("quarterly")
            QUARTERLY,

            @SerializedName("semiAnnual")
            SEMIANNUAL,

            @SerializedName("annual")
            ANNUAL,
        }
    }
}
