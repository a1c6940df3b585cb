/*
 * Pairs a BigDecimal amount with an optional validUntil string that defaults to null.
 */
package de.lanrovo.remote.models.request

import java.math.BigDecimal

data class ChangeExemptionOrderRequest(
    val amount: BigDecimal,
    val validUntil: String? = null,
)
