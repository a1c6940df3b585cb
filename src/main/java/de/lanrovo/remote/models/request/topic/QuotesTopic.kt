package de.lanrovo.remote.models.request.topic

import com.google.gson.annotations.JsonAdapter

import de.lanrovo.remote.gsonadapters.AggregateHistoryRangeAdapter
import de.lanrovo.remote.models.AggregateHistoryRange

/**
 * All topics related to quotes
 */
interface QuotesTopic{

    /**
     * Request identifiers for specific topics
     */
    companion object QuoteTypes {
        /**
         * Quote topics implement plain Topic rather than PrivilegedTopic, so they are not limited
         * to an authorized user.
         */
        private const val TYPE_TICKER = "ticker"

        private const val TYPE_PERFORMANCE = "performance"

        /**
         * CombinedAggregateHistory uses this identifier; its range is written through
         * AggregateHistoryRangeAdapter instead of Gson's default serialization, and resolution may
         * be null.
         */
        private const val TYPE_AGGREGATE_HISTORY_LIGHT = "aggregateHistoryLight"
    }

    /**
     * Subscribes for ticker updates for this [id]
     */
    data class Ticker(
        val id: String,
        override val type: String = QuoteTypes.TYPE_TICKER
    ) : Topic

    /**
     * Subscribes for performance update for this [id]
     */
    data class Performance(
        val id: String,
        override val type: String = QuoteTypes.TYPE_PERFORMANCE
    ) : Topic

    /**
     * Subscribe for aggregateHistoryLight updates for this [id]
     *
     * For more information, see the [AggregateHistoryRange]
     */
    data class CombinedAggregateHistory(
        val id: String,
        @JsonAdapter(AggregateHistoryRangeAdapter::class)
        val range: AggregateHistoryRange,
        val resolution: Long?,
        override val type: String = QuoteTypes.TYPE_AGGREGATE_HISTORY_LIGHT
    ) : Topic
}
