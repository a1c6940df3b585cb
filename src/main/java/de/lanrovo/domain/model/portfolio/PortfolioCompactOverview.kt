/*
 * Wraps a list of compact positions, with no total net value alongside.
 */
package de.lanrovo.domain.model.portfolio

data class PortfolioCompactOverview(
    val positions: List<PortfolioCompactPosition>,
)
