package de.lanrovo.domain.repository.instrument;

import de.lanrovo.common.feature.models.InstrumentSuitability;
import de.lanrovo.domain.model.PagedList;
import de.lanrovo.domain.model.instrument.CompositionBreakdownEntry;
import de.lanrovo.domain.model.instrument.CryptoDetails;
import de.lanrovo.domain.model.instrument.EtfDetails;
import de.lanrovo.domain.model.instrument.InstrumentOverview;
import de.lanrovo.domain.model.instrument.InstrumentTag;
import de.lanrovo.domain.model.instrument.PayoutItem;
import de.lanrovo.domain.model.instrument.StockDetailKpis;
import de.lanrovo.domain.model.instrument.StockDetails;
import de.lanrovo.domain.model.search.SearchParameterFilter;
import de.lanrovo.domain.model.search.SearchParameters;
import de.lanrovo.domain.model.search.SearchResults;
import de.lanrovo.domain.model.search.SearchSuggestion;
import de.lanrovo.domain.model.search.TagAggregationResults;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Instrument data, keyed by ISIN unless a method says otherwise. Detail, overview, suitability,
 * search and tag aggregation calls return an Observable, so they can emit more than once and the
 * subscription must be disposed. Distribution history, dividend history, composition items and
 * stock detail KPIs return a Single and deliver one value. Stock detail KPIs are keyed by a
 * product id, not an ISIN. Passing true for skipCache in subscribeSearchTags asks for tags without
 * relying on a cache. Composition items come back as a PagedList for one category title. Tag
 * aggregation filters are given per call.
 */
public interface InstrumentRepository {

    /**
     * Get EtfDetails for <i>isin</i> provided
     *
     * @param isin  isin identifier
     * @return Observable with {@link EtfDetails}
     */
    Observable<EtfDetails> subscribeEtfDetails(String isin);

    /**
     * Get CryptoDetails for <i>isin</i> provided
     *
     * @param isin  isin identifier
     * @return Observable with {@link CryptoDetails}
     */
    Observable<CryptoDetails> subscribeCryptoDetails(String isin);

    /**
     * Get StockDetails for <i>isin</i> provided
     *
     * @param isin  isin identifier
     * @return Observable with {@link StockDetails}
     */
    Observable<StockDetails> subscribeStockDetails(String isin);

    /**
     * Calls the Instrument details endpoint.
     *
     * @param isin  isin identifier
     * @return Observable with {@link InstrumentOverview}
     */
    Observable<InstrumentOverview> subscribeInstrument(String isin);

    /**
     * Get Instrument suitability warnings for <i>isin</i> provided
     *
     * @param isin  isin identifier
     * @return Observable with {@link InstrumentSuitability}
     */
    Observable<InstrumentSuitability> subscribeInstrumentSuitability(String isin);

    /**
     * Subscribe to search data
     */
    Observable<List<InstrumentTag>> subscribeSearchTags(boolean skipCache);

    /**
     * Subscribe to search suggested query items
     */
    Observable<List<SearchSuggestion>> subscribeSearchSuggestions(String suggestion);

    /**
     * Subscribe to search items
     */
    Observable<SearchResults> subscribeSearchResults(SearchParameters searchParams);

    /**
     * Get Distribution History data
     *
     * @param isin  isin identifier
     * @return Single with List of {@link PayoutItem}
     */
    Single<List<PayoutItem>> subscribeDistributionHistory(String isin);

    /**
     * Get Dividend History data
     *
     * @param isin  isin identifier
     * @return Single with List of {@link PayoutItem}
     */
    Single<List<PayoutItem>> subscribeDividendsHistory(String isin);

    /**
     * Get Composition Items for specified isin and category
     *
     * @param isin      isin identifier
     * @param category  category title for the composition
     * @return Single with {@link PagedList<CompositionBreakdownEntry>}
     */
    Single<PagedList<CompositionBreakdownEntry>> subscribeCompositionItems(String isin, String category);

    /**
     * Get TagAggregationItems for specified tag + filter params (optional)
     */
    Observable<TagAggregationResults> subscribeTagAggregationItem(String tag, List<SearchParameterFilter> filterParameters);

    /**
     * Get kpis of stock detail chart
     */
    Single<StockDetailKpis> subscribeStockDetailKpis(String productId);

}
