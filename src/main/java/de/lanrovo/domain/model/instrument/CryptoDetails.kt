/*
 * Crypto-asset details tied to an ISIN; every field except isin and websiteUrl may be null, and
 * supply and dominance use BigDecimal.
 */
package de.lanrovo.domain.model.instrument

import java.math.BigDecimal
import java.time.LocalDate

data class CryptoDetails(
    val isin: String,
    val circulatingSupply: BigDecimal?,
    val maxSupply: BigDecimal?,
    val rank: Int?,
    val dominance: BigDecimal?,
    val description: String?,
    val websiteUrl: String,
    val dateOfInitiation: LocalDate?,
)
