/*
 * Pairs an instrument id with the BigDecimal price stored as `priceAdded`.
 */
package de.lanrovo.domain.model.instrument

import java.math.BigDecimal

data class WatchlistItem(
    val instrumentId: String,
    val priceAdded: BigDecimal
)
