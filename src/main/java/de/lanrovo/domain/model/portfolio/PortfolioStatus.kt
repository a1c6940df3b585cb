/*
 * Couples a portfolio status type with a flag for first portfolio usage.
 */
package de.lanrovo.domain.model.portfolio

data class PortfolioStatus(
    val status: PortfolioStatusType,
    val firstPortfolioUsage: Boolean
)
