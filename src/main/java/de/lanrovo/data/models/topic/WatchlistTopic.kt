/*
 * Defines watchlist topics as data classes implementing PrivilegedTopic, each defaulting its type
 * to a private WatchlistTypes constant.
 */
package de.lanrovo.data.models.topic

import de.lanrovo.common.core.network.PrivilegedTopic

interface WatchlistTopic {

    data class Overview(
        override val type: String = WatchlistTypes.TYPE_WATCHLIST,
    ) : PrivilegedTopic

    /**
     * Add and Remove carry the same instrumentId field, so only their type strings tell them
     * apart.
     */
    data class Add(
        val instrumentId: String,
        override val type: String = WatchlistTypes.TYPE_ADD_WATCHLIST,
    ) : PrivilegedTopic

    data class Remove(
        val instrumentId: String,
        override val type: String = WatchlistTypes.TYPE_REMOVE_WATCHLIST,
    ) : PrivilegedTopic

    companion object WatchlistTypes {
        private const val TYPE_WATCHLIST = "watchlist"
        private const val TYPE_ADD_WATCHLIST = "addToWatchlist"
        private const val TYPE_REMOVE_WATCHLIST = "removeFromWatchlist"
    }
}
