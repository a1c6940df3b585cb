/*
 * Holds a titled, described collection and the watchlist overviews it groups.
 */
package de.lanrovo.watchlist.v2.api.model

import androidx.annotation.Keep

@Keep
data class CollectionApiModel(
    val id: String,
    val title: String,
    val description: String,
    val watchlists: List<WatchlistOverviewApiModel>
)
