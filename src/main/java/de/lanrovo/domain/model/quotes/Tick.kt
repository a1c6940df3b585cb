/*
 * Immutable record of one BigDecimal price with an Int size and a Long time.
 */
package de.lanrovo.domain.model.quotes

import java.math.BigDecimal

data class Tick(
    val price: BigDecimal,
    val size: Int,
    val time: Long,
)
