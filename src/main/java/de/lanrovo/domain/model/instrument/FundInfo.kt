/*
 * Holds a fund's ter as text and an optional profit use.
 */
package de.lanrovo.domain.model.instrument

data class FundInfo(
    val ter: String?,
    val useOfProfits: ProfitType?,
) {
    enum class ProfitType {
        ACCUMULATING, DISTRIBUTING
    }
}
