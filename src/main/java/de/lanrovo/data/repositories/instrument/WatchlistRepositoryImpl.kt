/*
 * Backs the watchlist with one live stream and two commands, all sent through the
 * SubscriptionCreator delegate. The overview arrives as an array of raw items and is mapped into a
 * domain list. Adding and removing are one-shot websocket sends that complete without a value.
 */
package de.lanrovo.data.repositories.instrument

import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.data.mapper.mapToWatchlistItems
import de.lanrovo.data.models.response.WatchlistResponse
import de.lanrovo.data.models.topic.WatchlistTopic
import de.lanrovo.domain.model.instrument.WatchlistItem
import de.lanrovo.domain.repository.instrument.WatchlistRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WatchlistRepositoryImpl @Inject constructor(delegate: SubscriptionCreator) :
    SubscriptionCreator by delegate,
    WatchlistRepository {

    /**
     * Requesting an array class lets one message carry the whole watchlist, which
     * mapToWatchlistItems turns into a List.
     */
    override fun subscribeWatchlistOverview(): Observable<List<WatchlistItem>> =
        websocketSubscription(
            topic = WatchlistTopic.Overview(),
            clazz = Array<WatchlistResponse.WatchlistItem>::class.java
        ).mapToWatchlistItems()

    override fun addToWatchlist(instrumentId: String): Completable =
        websocketOneShot(topic = WatchlistTopic.Add(instrumentId))

    override fun removeFromWatchlist(instrumentId: String): Completable =
        websocketOneShot(topic = WatchlistTopic.Remove(instrumentId))
}
