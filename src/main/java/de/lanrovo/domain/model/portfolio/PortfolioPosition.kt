/*
 * Describes one instrument's net size and net value; unrealised average cost may be null.
 */
package de.lanrovo.domain.model.portfolio

import java.math.BigDecimal

data class PortfolioPosition(
    val instrumentId: String,
    val netSize: BigDecimal,
    val netValue: BigDecimal,
    val unrealisedAverageCost: BigDecimal?,
)
