/*
 * Immutable exemption-order amounts and offsets as BigDecimal; data-class equality is
 * scale-sensitive, so 1.0 and 1.00 differ.
 */
package de.lanrovo.domain.model.user

import java.math.BigDecimal

data class TaxInformation(
    val usedExemptionOrder: BigDecimal,
    val remainingExemptionOrder: BigDecimal,
    val appliedExemptionOrder: BigDecimal,
    val offsetsStocks: BigDecimal,
    val offsetsOthers: BigDecimal,
    val offsetsWithHolding: BigDecimal
)
