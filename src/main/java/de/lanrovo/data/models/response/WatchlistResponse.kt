/*
 * Watchlist entry model pairing an instrument id with its priceAdded.
 */
package de.lanrovo.data.models.response

import java.math.BigDecimal

class WatchlistResponse {

    data class WatchlistItem(
        val instrumentId: String,
        val priceAdded: BigDecimal
    )

}
