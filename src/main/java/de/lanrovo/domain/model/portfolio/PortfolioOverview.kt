/*
 * Combines a portfolio's total net value with its detailed per-instrument positions.
 */
package de.lanrovo.domain.model.portfolio

import java.math.BigDecimal

data class PortfolioOverview(
    val netValue: BigDecimal,
    val positions: List<PortfolioPosition>
)
