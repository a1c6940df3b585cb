/*
 * One holding in a composition, with its percentage share, tags and a nullable ISIN.
 */
package de.lanrovo.domain.model.instrument

data class CompositionBreakdownEntry(
    val isin: String?,
    val name: String,
    val holdingPercent: Double,
    val tags: List<CompanyTag>,
    val tradable: Boolean
)
