/*
 * Wraps one list of watchlist overviews as the body of a single API response.
 */
package de.lanrovo.watchlist.v2.api.model

import androidx.annotation.Keep

@Keep
data class FollowingWatchlistApiModel(
    val watchlists: List<WatchlistOverviewApiModel>
)
