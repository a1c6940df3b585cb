/*
 * Keeps an exact BigDecimal amount together with its java.util.Currency.
 */
package de.lanrovo.domain.model.profile

import java.math.BigDecimal
import java.util.Currency

data class Cash(
    val currency: Currency,
    val amount: BigDecimal
)
