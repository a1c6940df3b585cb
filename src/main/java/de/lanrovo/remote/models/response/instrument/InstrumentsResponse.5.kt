package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.math.BigDecimal

@Keep
class InstrumentsResponse() {

    @Keep
    data class DerivativeUnderlying(
        val name: String,
        val shortName: String,
        val isin: String,
        val available: Boolean,
    )

    /**
     * Gson ignores Kotlin nullability, so a non-null field such as issuer or metrics can still
     * hold null when its key is absent. assetClass is read from the JSON key "type".
     */
    @Keep
    data class EtfDetails(
        val inceptionDate: LocalDate?,
        val domicile: String?,
        val replicationMethod: ReplicationMethod?,
        val rebalancingInterval: RebalancingInterval?,
        val underlyingIndex: String?,
        val distributionPolicy: DistributionPolicy?,
        val distributions: List<PayoutItem>,
        val aggregatedDistributions: List<AggregatedPayoutItem>?,
        val composition: List<CompositionBreakdownEntryApiModel>,
        val totalCompositionCount: Int,
        @SerializedName("type")
        val assetClass: AssetClass?,
        val issuer: String,
        val focus: List<String>,
        val metrics: Metrics,
        val exposure: Exposure?,
    ) {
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
            UNKNOWN,
        }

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
            UNKNOWN,
        }

        @Keep
        enum class DistributionPolicy {
            @SerializedName("accumulating")
            ACCUMULATING,
            @SerializedName("distributing")
            DISTRIBUTING,
            @SerializedName("noIncome")
            NO_INCOME,
            @SerializedName("unknown")
            UNKNOWN,
        }

        @Keep
        enum class AssetClass {
            @SerializedName("commodities")
            COMMODITIES,
            @SerializedName("crypto")
            CRYPTO,
            @SerializedName("currency")
            CURRENCY,
            @SerializedName("derivatives")
            DERIVATIVES,
            @SerializedName("equities")
            EQUITIES,
            @SerializedName("fixedIncome")
            FIXED_INCOME,
            @SerializedName("multiAsset")
            MULTI_ASSET,
            @SerializedName("realEstate")
            REAL_ESTATE,
            @SerializedName("region")
            REGION,
            @SerializedName("theme")
            THEME,
            @SerializedName("unknown")
            UNKNOWN,
        }

        /**
         * weightage is a BigDecimal so Gson keeps the JSON number's decimal digits exactly,
         * without binary floating-point rounding.
         */
        @Keep
        data class CommonBreakdownEntry(
            val weightage: BigDecimal,
            val type: String,
            val name: String,
            val id: String,
            val icon: String?,
        )

        @Keep
        data class CompositionBreakdownTag(
            val type: String,
            val id: String,
            val name: String?,
        )
    }
}
