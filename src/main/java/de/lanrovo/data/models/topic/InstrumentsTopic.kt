package de.lanrovo.data.models.topic

import de.lanrovo.common.core.network.PrivilegedTopic
import de.lanrovo.common.core.network.Topic

/**
 * Every topic here is a data class, so two instances with equal fields, type included, are equal
 * and share a hash code.
 */
interface InstrumentsTopic {

    /** Returns an instrument details based on the instrument id and the jurisdiction. */
    data class Overview(
        val id: String,
        val jurisdiction: String,
        override val type: String = InstrumentsTypes.TYPE_INSTRUMENT,
    ) : Topic

    /** Returns a stock details based on the instrument id. */
    data class StockDetails(
        val id: String,
        override val type: String = InstrumentsTypes.TYPE_STOCK_DETAILS,
    ) : PrivilegedTopic

    /** Returns stock KPIs based on the instrument id. */
    data class StockDetailKpis(
        val id: String,
        override val type: String = InstrumentsTypes.TYPE_STOCK_DETAIL_KPIS,
    ) : PrivilegedTopic

    /** Returns an ETF details based on the instrument id. */
    data class EtfDetails(
        val id: String,
        override val type: String = InstrumentsTypes.TYPE_ETF_DETAILS,
    ) : PrivilegedTopic

    /** Returns a crypto details based on the instrument id. */
    data class CryptoDetails(
        val id: String,
        override val type: String = InstrumentsTypes.TYPE_CRYPTO_DETAILS,
    ) : PrivilegedTopic

    /** Returns an instrument suitability information based on the instrument id. */
    data class InstrumentSuitability(
        val instrumentId: String,
        override val type: String = InstrumentsTypes.TYPE_INSTRUMENT_SUITABILITY,
    ) : PrivilegedTopic

    /**
     * Because type comes before data, a positional call must supply type; passing data by name
     * keeps the default.
     */
    data class Search(
        override val type: String = InstrumentsTypes.TYPE_SEARCH,
        val data: SearchParameters,
    ) : Topic

    /**
     * Every field defaults to null, so SearchParameters() is valid. No range is enforced here on
     * page or pageSize.
     */
    data class SearchParameters(
        val q: String? = null,
        val filter: List<SearchParameterFilter>? = null,
        val sorting: String? = null,
        val page: Int? = null,
        val pageSize: Int? = null,
    )

    /**
     * Filters are plain key/value strings; duplicate keys in the list are kept as given.
     */
    data class SearchParameterFilter(
        val key: String,
        val value: String,
    )

    data class SearchTags(
        override val type: String = InstrumentsTypes.TYPE_SEARCH_TAGS,
    ) : Topic

    data class SearchSuggestions(
        override val type: String = InstrumentsTypes.TYPE_SEARCH_SUGGESTIONS,
        val data: SearchSuggestionsParameters,
    ) : Topic

    data class SearchSuggestionsParameters(
        val q: String? = null,
    )

    /**
     * Takes the same SearchParameters as Search and differs only in its default type, so one
     * parameter object can feed both topics.
     */
    data class TagAggregationResults(
        override val type: String = InstrumentsTypes.TYPE_SEARCH_AGGREGATION,
        val data: SearchParameters,
    ) : Topic

    /** Returns a dividend details based on the instrument id. */
    data class DividendDetails(
        val id: String,
        override val type: String = InstrumentsTypes.TYPE_DIVIDENDS_HISTORY,
    ) : PrivilegedTopic

    /** Returns an ETF distribution details based on the instrument id. */
    data class DistributionDetails(
        val id: String,
        override val type: String = InstrumentsTypes.TYPE_DISTRIBUTION_HISTORY,
    ) : Topic

    /** Returns an ETF composition based on the instrument id. */
    data class EtfComposition(
        val id: String,
        val after: String?,
        override val type: String = InstrumentsTypes.TYPE_ETF_COMPOSITION,
    ) : Topic

    /**
     * The type strings are private, so code outside this interface reaches them only through each
     * topic's default type. Editing a value changes what every topic built with that default
     * sends.
     */
    companion object InstrumentsTypes {
        private const val TYPE_INSTRUMENT = "instrument"
        private const val TYPE_STOCK_DETAILS = "stockDetails"
        private const val TYPE_STOCK_DETAIL_KPIS = "stockDetailKpis"
        private const val TYPE_ETF_DETAILS = "etfDetails"
        private const val TYPE_CRYPTO_DETAILS = "cryptoDetails"
        private const val TYPE_INSTRUMENT_SUITABILITY = "instrumentSuitability"
        private const val TYPE_SEARCH = "neonSearch"
        private const val TYPE_SEARCH_TAGS = "neonSearchTags"
        private const val TYPE_SEARCH_SUGGESTIONS = "neonSearchSuggestedTags"
        private const val TYPE_SEARCH_AGGREGATION = "neonSearchAggregations"
        private const val TYPE_DIVIDENDS_HISTORY = "stockDetailDividends"
        private const val TYPE_DISTRIBUTION_HISTORY = "etfDistributions"
        private const val TYPE_ETF_COMPOSITION = "etfComposition"
    }
}
