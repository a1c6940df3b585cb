package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
class InstrumentsResponse {

    @Keep
    data class FundInfo(
            val ter: String?,
            val useOfProfits: ProfitType?,
            val useOfProfitsDisplayName: String?,
            val underlyingClass: String?
    ) {
        @Keep
        enum class ProfitType {
            /**
             * Gson maps these lowercase JSON strings onto the constants. A string not listed here
             * becomes null rather than an error.
             */
            @SerializedName("accumulating")
            ACCUMULATING,
            @SerializedName("distributing")
            DISTRIBUTING
        }
    }

    @Keep
    data class EtfDetails(
            val metrics: Metrics?,
            val exposure: Exposure?
    ) {
        @Keep
        data class Metrics(
                val peRatio: BigDecimal?,
                val pbRatio: BigDecimal?,
                @SerializedName("yield")
                val yieldAmount: BigDecimal?,
                val assetsUnderManagement: BigDecimal?
        )

        /**
         * Gson fills fields without running Kotlin's null checks, so a missing key still leaves
         * null in the non-null lists.
         */
        @Keep
        data class Exposure(
                val currencyExposure: Map<String, BigDecimal>?,
                val sectorExposure: List<CommonBreakdownEntry>,
                val countryExposure: List<CommonBreakdownEntry>
        )

        @Keep
        enum class RebalancingInterval {
            @SerializedName("adHoc")
            AD_HOC,
            @SerializedName("annual")
            ANNUAL,
            @SerializedName("semiAnnual")
            SEMI_ANNUAL,
            @SerializedName("quarterly")
            QUARTERLY,
            @SerializedName("monthly")
            MONTHLY,
            @SerializedName("none")
            NONE,
            @SerializedName("other")
            OTHER,
            @SerializedName("upTo4xPerYear")
            UP_TO_4X_PER_YEAR,
            @SerializedName("unknown")
            UNKNOWN
        }

        @Keep
        enum class ReplicationMethod {
            @SerializedName("synthetic")
            SYNTHETIC,
            @SerializedName("physical")
            PHYSICAL,
            @SerializedName("optimised")
            OPTIMISED,
            @SerializedName("replicated")
            REPLICATED,
            @SerializedName("sampled")
            SAMPLED,
            @SerializedName("swap")
            SWAP,
            @SerializedName("unknown")
            UNKNOWN
        }
    }

    /**
     * The same applies to minOrderSize and stepSize.
     */
    @Keep
    data class FractionalTrading(
            val maxOrderSize: BigDecimal?,
            val minOrderSize: BigDecimal,
            val minOrderAmount: BigDecimal?,
            val maxOrderAmount: BigDecimal?,
            val stepSize: BigDecimal
    )
}
