/*
 * Describes quote topics as data classes implementing Topic, each with an instrument id and a type
 * string that defaults to a private constant in the QuoteTypes companion, so callers normally
 * leave the type alone.
 */
package de.lanrovo.data.models.topic

import com.google.gson.annotations.JsonAdapter

import de.lanrovo.common.core.network.Topic
import de.lanrovo.data.gsonadapters.AggregateHistoryRangeAdapter
import de.lanrovo.data.models.AggregateHistoryRange

interface QuotesTopic {

    data class Ticker(
        val id: String,
        override val type: String = QuoteTypes.TYPE_TICKER,
    ) : Topic

    /**
     * Gson serializes range through AggregateHistoryRangeAdapter instead of its default
     * reflection, and resolution may be null.
     */
    data class CombinedAggregateHistory(
        val id: String,
        @JsonAdapter(AggregateHistoryRangeAdapter::class)
        val range: AggregateHistoryRange,
        val resolution: Long?,
        override val type: String = QuoteTypes.TYPE_AGGREGATE_HISTORY_LIGHT,
    ) : Topic

    data class Performance(
        val id: String,
        override val type: String = QuoteTypes.TYPE_PERFORMANCE,
    ) : Topic

    /**
     * These constants are private, so the constructor defaults are the only way to get these type
     * strings.
     */
    companion object QuoteTypes {
        private const val TYPE_TICKER = "ticker"
        private const val TYPE_AGGREGATE_HISTORY_LIGHT = "aggregateHistoryLight"
        private const val TYPE_PERFORMANCE = "performance"
    }
}
