/*
 * Turns instrument, search and payout requests into websocket topic subscriptions and maps each
 * response into a domain model with InstrumentModelMapper. Every method builds an
 * InstrumentsTopic, passes it with the expected response class and a caching option to
 * websocketSubscription, then picks how long to listen. The result stays a live Observable, is cut
 * to one emission with take(1), or becomes a Single through firstOrError. Only subscribeInstrument
 * must first resolve the user's jurisdiction before it can build its topic. The class holds no
 * state beyond its three injected collaborators.
 */
package de.lanrovo.data.repositories.instrument

import de.lanrovo.common.core.network.CachingOptions
import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.InstrumentSuitability
import de.lanrovo.data.mapper.InstrumentModelMapper
import de.lanrovo.data.models.response.InstrumentsResponse
import de.lanrovo.data.models.response.instrument.EtfCompositionResponse
import de.lanrovo.data.models.response.instrument.PayoutHistoryApiModel
import de.lanrovo.data.models.response.instrument.SearchResponse
import de.lanrovo.data.models.response.instrument.TagAggregationResponse
import de.lanrovo.data.models.topic.InstrumentsTopic
import de.lanrovo.domain.model.PagedList
import de.lanrovo.domain.model.instrument.CompositionBreakdownEntry
import de.lanrovo.domain.model.instrument.CryptoDetails
import de.lanrovo.domain.model.instrument.EtfDetails
import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.model.instrument.InstrumentTag
import de.lanrovo.domain.model.instrument.PayoutItem
import de.lanrovo.domain.model.instrument.StockDetailKpis
import de.lanrovo.domain.model.instrument.StockDetails
import de.lanrovo.domain.model.search.SearchParameterFilter
import de.lanrovo.domain.model.search.SearchParameters
import de.lanrovo.domain.model.search.SearchResults
import de.lanrovo.domain.model.search.SearchSuggestion
import de.lanrovo.domain.model.search.TagAggregationResults
import de.lanrovo.domain.repository.instrument.InstrumentRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import de.lanrovo.data.mapper.mapToInstrumentTag

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * A single shared instance; websocketSubscription is called unqualified here and resolves through
 * the SubscriptionCreator that this class delegates to.
 */
@Singleton
internal class InstrumentRepositoryImpl @Inject constructor(
    private val delegate: SubscriptionCreator,
    private val instrumentModelMapper: InstrumentModelMapper,
    private val jurisdictionGetterUseCase: JurisdictionGetterUseCase,
) :
    InstrumentRepository,
    SubscriptionCreator by delegate {

    // region subscriptions
    override fun subscribeInstrument(instrumentId: String): Observable<InstrumentOverview> {
        // The topic cannot be built until the jurisdiction arrives, so the subscription is created
        // inside flatMapObservable. Because jurisdiction.rawValue is part of the topic, each
        // jurisdiction gets its own topic and cache entry. Responses are cached for 30 minutes,
        // which is 1,800,000 ms.
        return jurisdictionGetterUseCase.jurisdiction().flatMapObservable { jurisdiction ->
            websocketSubscription<InstrumentsResponse.Overview>(
                InstrumentsTopic.Overview(
                    instrumentId,
                    jurisdiction.rawValue
                ),
                InstrumentsResponse.Overview::class.java,
                CachingOptions.Expiring(30.minutes.inWholeMilliseconds, false)
            )
        }.map {
            // Runs on every overview update, since this stream is not limited to one emission.
            instrumentModelMapper.mapToInstrumentOverview(it)
        }
    }

    /**
     * No caching option is passed, so caching follows the delegate's default. take(1) completes
     * the stream after the first suitability response.
     */
    override fun subscribeInstrumentSuitability(instrumentId: String): Observable<InstrumentSuitability> {
        return websocketSubscription<InstrumentsResponse.InstrumentSuitability>(
            InstrumentsTopic.InstrumentSuitability(instrumentId),
            InstrumentsResponse.InstrumentSuitability::class.java
        )
            .take(1)
            .map { instrumentModelMapper.toInstrumentSuitability(it) }
    }

    /**
     * Stays subscribed and maps each update, with a one minute expiry of 60,000 ms for the cached
     * response.
     */
    override fun subscribeStockDetails(instrumentId: String): Observable<StockDetails> {
        return websocketSubscription<InstrumentsResponse.StockDetails>(
            InstrumentsTopic.StockDetails(instrumentId),
            InstrumentsResponse.StockDetails::class.java,
            CachingOptions.Expiring(expiryTime = 1.minutes.inWholeMilliseconds)
        ).map { instrumentModelMapper.mapStockDetails(it) }
    }

    /**
     * firstOrError takes the first KPI response and emits an error if the stream completes before
     * any value arrives.
     */
    override fun subscribeStockDetailKpis(instrumentId: String): Single<StockDetailKpis> {
        return websocketSubscription<InstrumentsResponse.StockDetailKpis>(
            InstrumentsTopic.StockDetailKpis(instrumentId),
            InstrumentsResponse.StockDetailKpis::class.java,
            CachingOptions.Expiring(expiryTime = 1.minutes.inWholeMilliseconds)
        ).firstOrError().map(instrumentModelMapper::mapStockDetailKpis)
    }

    /**
     * Same live pattern as stock details: every ETF update is mapped and the cache expiry is one
     * minute.
     */
    override fun subscribeEtfDetails(instrumentId: String): Observable<EtfDetails> {
        return websocketSubscription<InstrumentsResponse.EtfDetails>(
            InstrumentsTopic.EtfDetails(instrumentId),
            InstrumentsResponse.EtfDetails::class.java,
            CachingOptions.Expiring(expiryTime = 1.minutes.inWholeMilliseconds)
        ).map(instrumentModelMapper::mapEtfDetails)
    }

    /**
     * Same live pattern, applied to crypto detail updates.
     */
    override fun subscribeCryptoDetails(instrumentId: String): Observable<CryptoDetails> {
        return websocketSubscription<InstrumentsResponse.CryptoDetails>(
            InstrumentsTopic.CryptoDetails(instrumentId),
            InstrumentsResponse.CryptoDetails::class.java,
            CachingOptions.Expiring(expiryTime = 1.minutes.inWholeMilliseconds)
        ).map(instrumentModelMapper::mapCryptoDetails)
    }

    /**
     * The domain search parameters are converted by the mapper into the topic payload. take(1)
     * ends the subscription after one result set, and the unchecked cast gives the mapped stream
     * its declared type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun subscribeSearchResults(searchData: SearchParameters): Observable<SearchResults> {
        return websocketSubscription<SearchResponse.SearchResults>(
            InstrumentsTopic.Search(data = instrumentModelMapper.toSearchDataToSearchParameters(searchData)),
            SearchResponse.SearchResults::class.java,
            CachingOptions.Expiring(expiryTime = 1.minutes.inWholeMilliseconds)
        ).take(1).map(instrumentModelMapper::toSearchResults) as Observable<SearchResults>
    }

    /**
     * When cache is true, tags are kept for one day, 86,400,000 ms. When cache is false,
     * CachingOptions.None is used instead, so no cached list is reused.
     */
    override fun subscribeSearchTags(cache: Boolean): Observable<List<InstrumentTag>> {
        val cacheOption = if (cache) {
            CachingOptions.Expiring(
                1.days.inWholeMilliseconds,
                true
            )
        } else {
            CachingOptions.None
        }
        // The topic has no arguments, so every caller shares one tag topic. Only the first list is
        // taken, and each raw tag is mapped in its original order.
        return websocketSubscription<SearchResponse.SearchTagsList>(
            InstrumentsTopic.SearchTags(),
            SearchResponse.SearchTagsList::class.java,
            cacheOption
        ).take(1).map { searchTagsList ->
            searchTagsList.tags.map { it.mapToInstrumentTag() }
        }
    }

    /**
     * The response type is inferred from SearchSuggestionList::class.java. The unchecked cast
     * types the mapped list as List<SearchSuggestion>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun subscribeSearchSuggestions(searchQuery: String): Observable<List<SearchSuggestion>> {
        // The query is sent as the q field. Results are cached for 60 seconds, which is 60,000 ms,
        // and only the first response is used.
        return websocketSubscription(
            InstrumentsTopic.SearchSuggestions(
                data = InstrumentsTopic.SearchSuggestionsParameters(
                    q = searchQuery
                )
            ),
            SearchResponse.SearchSuggestionList::class.java,
            CachingOptions.Expiring(60.seconds.inWholeMilliseconds)
        ).take(1).map { suggestion ->
            suggestion.results.map {
                // Maps each suggestion on its own, so the output list has the same length and
                // order as results.
                instrumentModelMapper.toSearchSuggestion(it)
            }
        } as Observable<List<SearchSuggestion>>
    }

    /**
     * Both id and filters may be null and are passed to the topic as they are.
     */
    @Suppress("UNCHECKED_CAST")
    override fun subscribeTagAggregationItem(
        id: String?,
        filters: List<SearchParameterFilter>?
    ): Observable<TagAggregationResults> {
        // A null filters list stays null here rather than becoming an empty list.
        val params = InstrumentsTopic.SearchParameters(
            id,
            filters?.map {
                // Converts each domain filter to its topic form, keeping the list order.
                instrumentModelMapper.toSearchParameterFilter(it)
            })
        return websocketSubscription(
            InstrumentsTopic.TagAggregationResults(data = params),
            TagAggregationResponse.TagAggregationResults::class.java,
            CachingOptions.Expiring(expiryTime = 1.minutes.inWholeMilliseconds)
        ).take(1).map(instrumentModelMapper::toTagAggregationResults) as Observable<TagAggregationResults>
    }

    /**
     * Waits for one payout response, or an error if the stream completes without a value.
     */
    override fun subscribeDividendsHistory(instrumentId: String): Single<List<PayoutItem>> {
        return websocketSubscription(
            InstrumentsTopic.DividendDetails(instrumentId),
            PayoutHistoryApiModel::class.java,
            CachingOptions.Expiring(expiryTime = 1.minutes.inWholeMilliseconds)
        ).firstOrError()
            .map {
                // mapNotNull drops any item the mapper returns null for. For example, five payout
                // items with two unmappable ones yield a list of three, and if none map the list
                // is empty.
                it.payoutItems.mapNotNull { payoutItem ->
                    instrumentModelMapper.mapPayoutItem(payoutItem)
                }
            }
    }

    /**
     * Has the same shape and response type as the dividend history but uses the distribution
     * topic, so the two are cached separately.
     */
    override fun subscribeDistributionHistory(instrumentId: String): Single<List<PayoutItem>> {
        return websocketSubscription(
            InstrumentsTopic.DistributionDetails(instrumentId),
            PayoutHistoryApiModel::class.java,
            CachingOptions.Expiring(expiryTime = 1.minutes.inWholeMilliseconds)
        ).firstOrError()
            .map {
                // Unmappable items are dropped here too, exactly as in the dividend history.
                it.payoutItems.mapNotNull { payoutItem ->
                    instrumentModelMapper.mapPayoutItem(payoutItem)
                }
            }
    }

    /**
     * A null searchParams is passed to the composition topic unchanged.
     */
    override fun subscribeCompositionItems(
        instrumentId: String,
        searchParams: String?
    ): Single<PagedList<CompositionBreakdownEntry>> {
        // The first composition response is turned into a paged list by the mapper, and the Single
        // fails if the stream completes without a value.
        return websocketSubscription(
            InstrumentsTopic.EtfComposition(
                instrumentId,
                searchParams
            ),
            EtfCompositionResponse::class.java,
            CachingOptions.Expiring(expiryTime = 1.minutes.inWholeMilliseconds)
        ).firstOrError()
            .map(instrumentModelMapper::mapCompositionBreakdownList)
    }
    // endregion
}
