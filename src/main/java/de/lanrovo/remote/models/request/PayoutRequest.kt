/*
 * Wraps one BigDecimal amount, so the value stays an exact decimal rather than a floating-point
 * approximation.
 */
package de.lanrovo.remote.models.request

import java.math.BigDecimal

data class PayoutRequest(
    val amount: BigDecimal
)
