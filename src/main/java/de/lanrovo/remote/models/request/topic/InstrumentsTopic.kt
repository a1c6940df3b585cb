/*
 * Defines the request payloads for instrument-related topics. Each topic class implements
 * PrivilegedTopic and overrides its `type` with a default taken from a private constant in the
 * companion object, alongside the identifier fields the topic needs. The search topics do not hold
 * their query fields directly: they nest a SearchParameters or SearchSuggestionsParameters object
 * in `data`. Callers normally leave `type` at its default. Passing another value replaces that
 * default for the instance.
 */
package de.lanrovo.remote.models.request.topic

import com.google.gson.annotations.SerializedName

interface InstrumentsTopic {

    /**
     * Only SearchTags.productContextList uses this enum. Its default there is an empty list, so no
     * context is sent unless the caller supplies one.
     */
    enum class ProductContext {
        /**
         * The SerializedName annotation makes Gson write and read this constant as "cfd" rather
         * than "Cfd".
         */
        @SerializedName("cfd") Cfd,
    }

    /**
     * These constants are private, so code outside InstrumentsTopic cannot reference them. They
     * reach callers only as the `type` defaults of the nested classes.
     */
    companion object InstrumentsTypes {
        private const val TYPE_INSTRUMENT = "instrument"
        private const val TYPE_STOCK_DETAILS = "stockDetails"
        private const val TYPE_STOCK_DETAIL_KPIS = "stockDetailKpis"
        private const val TYPE_STOCK_DERIVATIVE_TRADES = "stockDerivativeTrades"
        private const val TYPE_LEVERAGED_POSITIONS = "cfdPositions"
        private const val TYPE_LEVERAGED_ORDERS = "cfdOrders"
        private const val TYPE_ETF_DETAILS = "etfDetails"
        private const val TYPE_DISTRIBUTION_HISTORY = "etfDistributions"
        private const val TYPE_ETF_COMPOSITION = "etfComposition"
        private const val TYPE_SEARCH = "neonSearch"
        private const val TYPE_DIVIDENDS_HISTORY = "stockDetailDividends"
        private const val TYPE_YIELD_TO_MATURITY = "yieldToMaturity"
        private const val TYPE_SEARCH_AGGREGATION = "neonSearchAggregations"
        private const val TYPE_SEARCH_TAGS = "neonSearchTags"
        private const val TYPE_SEARCH_SUGGESTIONS = "neonSearchSuggestedTags"
        private const val TYPE_INSTRUMENT_SUITABILITY = "instrumentSuitability"
        private const val TYPE_CRYPTO_DETAILS = "cryptoDetails"
    }

    data class Overview(
        val id: String,
        val jurisdiction: String,
        override val type: String = TYPE_INSTRUMENT,
    ) : PrivilegedTopic

    data class InstrumentSuitability(
        val instrumentId: String,
        override val type: String = TYPE_INSTRUMENT_SUITABILITY
    ) : PrivilegedTopic

    data class StockDetails(
        val id: String,
        override val type: String = TYPE_STOCK_DETAILS,
    ) : PrivilegedTopic

    data class MaturityYield(
        val id: String,
        override val type: String = TYPE_YIELD_TO_MATURITY,
        ) : PrivilegedTopic

    data class StockDetailKpis(
        val id: String,
        override val type: String = TYPE_STOCK_DETAIL_KPIS,
    ) : PrivilegedTopic

    data class StockDerivativeTrades(
        val id: String,
        override val type: String = TYPE_STOCK_DERIVATIVE_TRADES,
    ) : PrivilegedTopic

    /**
     * This class has no identifier field. Two instances with the default type are therefore equal
     * under data-class equality.
     */
    data class LeveragedPositions(
        override val type: String = TYPE_LEVERAGED_POSITIONS,
    ) : PrivilegedTopic

    data class LeveragedOrders(
        val instrumentId: String,
        override val type: String = TYPE_LEVERAGED_ORDERS,
    ) : PrivilegedTopic

    data class EtfDetails(
        val id: String,
        override val type: String = TYPE_ETF_DETAILS,
    ) : PrivilegedTopic

    data class DistributionDetails(
        val id: String,
        override val type: String = TYPE_DISTRIBUTION_HISTORY,
        ) : PrivilegedTopic

    /**
     * `after` is nullable but has no default, so every caller must pass it explicitly, even when
     * the value is null.
     */
    data class EtfComposition(
        val id: String,
        val after: String?,
        override val type: String = TYPE_ETF_COMPOSITION,
        ) : PrivilegedTopic

    data class DividendDetails(
        val id: String,
        override val type: String = TYPE_DIVIDENDS_HISTORY,
    ) : PrivilegedTopic

    data class CryptoDetails(
        val id: String,
        override val type: String = TYPE_CRYPTO_DETAILS,
    ) : PrivilegedTopic

    /**
     * Every field is nullable and defaults to null, so `SearchParameters()` is valid. The same
     * class is reused as the `data` of both TagAggregationResults and Search.
     */
    data class SearchParameters(
        val q: String? = null,
        val filter: List<SearchParameterFilter>? = null,
        val sort: List<String>? = null,
        val page: Int? = null,
        val pageSize: Int? = null)

    /**
     * Both key and value are required, non-null strings. A filter therefore cannot be built from
     * only one of them.
     */
    data class SearchParameterFilter(
        val key: String,
        val value: String,
    )

    /**
     * This class is the `data` payload of SearchSuggestions. Its only field, q, defaults to null.
     */
    data class SearchSuggestionsParameters(
        val q: String? = null
    )

    // filter inspection
    data class TagAggregationResults(
        override val type: String = TYPE_SEARCH_AGGREGATION,
        val data: SearchParameters,
    ) : PrivilegedTopic

    // tag-list inspection
    data class SearchTags(
        override val type: String = TYPE_SEARCH_TAGS,
        val productContextList: List<ProductContext> = listOf(),
    ) : PrivilegedTopic

    // suggestions
    data class SearchSuggestions(
        override val type: String = TYPE_SEARCH_SUGGESTIONS,
        val data: SearchSuggestionsParameters,
    ) : PrivilegedTopic

    // search
    data class Search(
        override val type: String = TYPE_SEARCH, // "neonSearch"
        val data: SearchParameters,
    ) : PrivilegedTopic
}
