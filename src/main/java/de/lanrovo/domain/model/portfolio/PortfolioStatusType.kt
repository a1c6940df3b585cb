/*
 * Closed set of three singleton statuses, each carrying its uppercase name as a plain string.
 */
package de.lanrovo.domain.model.portfolio

sealed class PortfolioStatusType(val name: String) {
    object Creating : PortfolioStatusType("CREATING")
    object Created : PortfolioStatusType("CREATED")
    object Unknown : PortfolioStatusType("UNKNOWN")
}
