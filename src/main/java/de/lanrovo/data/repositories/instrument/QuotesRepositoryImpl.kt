/*
 * Provides live quote streams for one instrument on one exchange: the ticker, aggregate history
 * and performance. Each method builds a websocket topic from the two ids and subscribes through
 * websocketSubscription, which the class gets by delegating SubscriptionCreator to the injected
 * instance. It then maps the raw responses into domain models. Caching differs per stream: tickers
 * expire after a fixed time, history never expires, and performance always uses an expiring cache.
 * The caller's useCache flag can turn caching off for tickers and history.
 */
package de.lanrovo.data.repositories.instrument

import de.lanrovo.common.core.network.CachingOptions
import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.feature.domain.model.HistoryRange
import de.lanrovo.common.feature.models.api.CommonResponse
import de.lanrovo.data.mapper.mapToAggregateHistory
import de.lanrovo.data.mapper.mapToAggregateHistoryRange
import de.lanrovo.data.mapper.mapToPerformance
import de.lanrovo.data.mapper.mapToTicker
import de.lanrovo.data.models.response.QuotesResponse
import de.lanrovo.data.models.topic.QuotesTopic
import de.lanrovo.domain.model.quotes.AggregateHistory
import de.lanrovo.domain.model.quotes.Performance
import de.lanrovo.domain.model.quotes.Ticker
import de.lanrovo.domain.repository.QuotesRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QuotesRepositoryImpl @Inject constructor(delegate: SubscriptionCreator) :
    SubscriptionCreator by delegate,
    QuotesRepository {

    private companion object {

        /**
         * expire ticker cache after 5 minutes
         */
        const val EXPIRE_TICKER = 300_000L

        /**
         * expire performance cache after 1 hour
         */
        const val EXPIRE_PERFORMANCE = 3_600_000L
    }

    override fun subscribeTicker(
        instrumentId: String,
        exchangeId: String,
        useCache: Boolean,
    ): Observable<Ticker> {
        // The topic key joins both ids with a dot, so instrument "A1" on exchange "X" gives
        // "A1.X". The other two methods build their keys the same way.
        val topic = QuotesTopic.Ticker("$instrumentId.$exchangeId")
        // When useCache is false, CachingOptions.None is passed instead of the five-minute expiry.
        val cachingOptions = if (useCache) {
            CachingOptions.Expiring(EXPIRE_TICKER, false)
        } else CachingOptions.None
        // distinctUntilChanged runs on the raw QuotesResponse.Ticker before mapping. It drops an
        // update that equals the one just before it, so mapToTicker and subscribers only see
        // changes.
        return websocketSubscription(
            topic = topic,
            clazz = QuotesResponse.Ticker::class.java,
            options = cachingOptions
        )
            .distinctUntilChanged()
            .mapToTicker()
    }

    override fun subscribeAggregateHistory(
        instrumentId: String,
        exchangeId: String,
        quotesRange: HistoryRange,
        time: Long?,
        useCache: Boolean,
    ): Observable<AggregateHistory> {
        // The range and the optional time are part of the topic, so each range and time pair is
        // its own topic. A null time is passed into the topic as is.
        val topic = QuotesTopic.CombinedAggregateHistory(
            "$instrumentId.$exchangeId",
            quotesRange.mapToAggregateHistoryRange(),
            time
        )
        // Cached history uses NonExpiring instead of a timed expiry, unlike tickers and
        // performance.
        val cachingOptions = if (useCache) {
            CachingOptions.NonExpiring(false)
        } else CachingOptions.None
        return websocketSubscription(
            topic = topic,
            clazz = CommonResponse.AggregateHistory::class.java, options = cachingOptions
        ).map(CommonResponse.AggregateHistory::mapToAggregateHistory)
    }

    /**
     * There is no useCache parameter here, so performance always goes through the one-hour
     * expiring cache.
     */
    override fun subscribePerformance(instrumentId: String, exchangeId: String): Observable<Performance> =
        websocketSubscription(
            topic = QuotesTopic.Performance(instrumentId + "." + exchangeId),
            clazz = QuotesResponse.Performance::class.java,
            options = CachingOptions.Expiring(EXPIRE_PERFORMANCE, false)
        ).mapToPerformance()
}
