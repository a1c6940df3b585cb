/*
 * Immutable description of an exchange-traded fund, with nullable text for facts that may be
 * absent, enums for categorical attributes, lists for payouts and breakdowns, and a nested Metrics
 * holder for ratios.
 */
package de.lanrovo.domain.model.instrument

import java.math.BigDecimal
import java.time.LocalDate

data class EtfDetails(
    val inceptionDate: LocalDate?,
    val domicile: String?,
    val replicationMethod: ReplicationMethod,
    val rebalancingInterval: RebalancingInterval,
    val underlyingIndex: String?,
    val distributionPolicy: DistributionPolicy,
    val distributions: List<PayoutItem>,
    val compositionBreakdown: List<CompositionBreakdownEntry>,
    val totalCompositionCount: Int,
    val assetClass: AssetClass,
    val issuer: String,
    val focus: List<String>,
    val metrics: Metrics,
    val sectorBreakdown: List<CommonBreakdownEntry>,
    val countryBreakdown: List<CommonBreakdownEntry>,
) {
    /**
     * Each enum in this class ends with UNKNOWN, so a value outside the listed ones can still be
     * represented without a null.
     */
    enum class ReplicationMethod {
        SYNTHETIC, PHYSICAL, OPTIMISED, REPLICATED, SAMPLED, SWAP, UNKNOWN,
    }

    enum class RebalancingInterval {
        AD_HOC,
        ANNUAL,
        SEMI_ANNUAL,
        QUARTERLY,
        MONTHLY,
        NONE,
        OTHER, UP_TO_4X_PER_YEAR, UNKNOWN,
    }

    enum class DistributionPolicy {
        ACCUMULATING, DISTRIBUTING, NO_INCOME, UNKNOWN,
    }

    enum class AssetClass {
        COMMODITIES, CRYPTO, CURRENCY, DERIVATIVES, EQUITIES, FIXED_INCOME, MULTI_ASSET, REAL_ESTATE, REGION, THEME, UNKNOWN,
    }

    /**
     * Weightage is a BigDecimal, keeping exact decimal shares, and only icon may be null.
     */
    data class CommonBreakdownEntry(
        val name: String,
        val id: String,
        val weightage: BigDecimal,
        val searchSection: String,
        val icon: String?,
    )

    /**
     * Every metric is nullable, so each one can be absent independently of the others.
     */
    data class Metrics(
        val priceEarningRatio: BigDecimal?,
        val priceBookRatio: BigDecimal?,
        val yieldAmount: BigDecimal?,
        val assets: BigDecimal?,
    )
}
