/*
 * Describes one instrument's net size, with an average buy-in that may be null.
 */
package de.lanrovo.domain.model.portfolio

import java.math.BigDecimal

data class PortfolioCompactPosition(
    val instrumentId: String,
    val netSize: BigDecimal,
    val averageBuyIn: BigDecimal?,
)
