/*
 * Groups the portfolio request topics as data classes implementing PrivilegedTopic, each with a
 * type string defaulting to a private constant in the PortfolioTypes companion. Only
 * PortfolioAggregateHistoryLight carries a field besides its type.
 */
package de.lanrovo.remote.models.request.topic

import com.google.gson.annotations.JsonAdapter

import de.lanrovo.remote.gsonadapters.AggregateHistoryRangeAdapter
import de.lanrovo.remote.models.AggregateHistoryRange

interface PortfolioTopic {

    /**
     * The JsonAdapter annotation makes Gson write and read range through
     * AggregateHistoryRangeAdapter instead of its default reflection handling.
     */
    data class PortfolioAggregateHistoryLight(
        @JsonAdapter(value = AggregateHistoryRangeAdapter::class)
        val range: AggregateHistoryRange,
        override val type: String = TYPE_AGGREGATE_HISTORY_LIGHT
    ) : PrivilegedTopic

    data class PortfolioStatus(override val type: String = TYPE_PORTFOLIO_STATUS) :
        PrivilegedTopic

    data class Compact(override val type: String = TYPE_COMPACT_PORTFOLIO) :
        PrivilegedTopic

    data class MessageOfTheDay(override val type: String = TYPE_MESSAGE_OF_THE_DAY) :
        PrivilegedTopic

    data class Cash(override val type: String = TYPE_CASH) :
        PrivilegedTopic

    /**
     * These constants are private, so code outside this interface gets the type strings only
     * through the constructor defaults.
     */
    companion object PortfolioTypes {
        private const val TYPE_AGGREGATE_HISTORY_LIGHT = "portfolioAggregateHistoryLight"
        private const val TYPE_PORTFOLIO_STATUS = "portfolioStatus"
        private const val TYPE_COMPACT_PORTFOLIO = "compactPortfolio"
        private const val TYPE_MESSAGE_OF_THE_DAY = "messageOfTheDay"
        private const val TYPE_CASH = "cash"
    }
}
