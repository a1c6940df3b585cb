/*
 * Defines watchlist topic payloads: each data class implements PrivilegedTopic, carrying the
 * identifiers its operation needs and a type that defaults to a fixed string.
 */
package de.lanrovo.watchlist.v2.api

import androidx.annotation.Keep
import de.lanrovo.remote.models.request.topic.PrivilegedTopic

object WatchlistTopics {

	@Keep
	data class AddToWatchlist(
		val watchlistId: String,
		val instrumentId: String,
		override val type: String = "addToWatchlist"
	) : PrivilegedTopic

	@Keep
	data class FollowWatchlist(
		val watchlistId: String,
		override val type: String = "followWatchlist"
	) : PrivilegedTopic

	/**
	 * Carries no identifiers, only its type.
	 */
	@Keep
	data class FollowingWatchlist(
		override val type: String = "watchlists"
	) : PrivilegedTopic

	@Keep
	data class RemoveFromWatchlist(
		val watchlistId: String,
		val instrumentId: String,
		override val type: String = "removeFromWatchlist"
	) : PrivilegedTopic

	@Keep
	data class UnfollowWatchlist(
		val watchlistId: String,
		override val type: String = "unfollowWatchlist"
	) : PrivilegedTopic

	@Keep
	data class WatchlistDetail(
		val watchlistId: String,
		override val type: String = "namedWatchlist"
	) : PrivilegedTopic

	/**
	 * Keyed by an isin rather than a watchlistId.
	 */
	@Keep
	data class WatchlistDetailByInstrumentId(
		val isin: String,
		override val type: String = "investableWatchlist"
	) : PrivilegedTopic
}
