/*
 * One instrument's net holding; size is required, value and average buy-in are nullable.
 */
package de.lanrovo.domain.model.portfolio

import java.math.BigDecimal

data class CommonPortfolioPosition(
    val instrumentId: String,
    val netSize: BigDecimal,
    val netValue: BigDecimal?,
    val averageBuyIn: BigDecimal?
)
