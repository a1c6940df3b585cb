/*
 * Couples a Currency with a nullable decimal price and price factor, plus a Long time.
 */
package de.lanrovo.domain.model.orders

import java.math.BigDecimal
import java.util.Currency

data class PriceForOrder(
    val currency: Currency,
    val price: BigDecimal?,
    val priceFactor: BigDecimal?,
    val time: Long
)
