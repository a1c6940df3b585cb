package de.lanrovo.analytics.v2.domain.model

import java.math.BigDecimal

/**
 * One asset category of the portfolio: what its positions cost (net size times average buy-in; a
 * savings vault's amount) and how many there are.
 */
data class AnalyticsAsset(
    val type: AnalyticsCategory,
    val value: BigDecimal,
    val positions: Int,
) {
    enum class AnalyticsCategory {
        STOCKS,
        ETFS,
        CRYPTO,
        DERIVATIVES,
        BONDS,
        PRIVATE_MARKETS,
        CFD,
        SAVINGS_VAULT,
    }
}
