/*
 * Defines the portfolio topics as PrivilegedTopic data classes, each taking its type string from
 * the companion as a default value. Only the aggregate history topic carries a payload, a range
 * that Gson writes through AggregateHistoryRangeAdapter.
 */
package de.lanrovo.data.models.topic

import com.google.gson.annotations.JsonAdapter
import de.lanrovo.common.core.network.PrivilegedTopic
import de.lanrovo.data.gsonadapters.AggregateHistoryRangeAdapter
import de.lanrovo.data.models.AggregateHistoryRange

interface PortfolioTopic {

    data class Overview(override val type: String = PortfolioTypes.TYPE_PORTFOLIO) : PrivilegedTopic

    data class Compact(override val type: String = PortfolioTypes.TYPE_COMPACT_PORTFOLIO) : PrivilegedTopic

    data class PortfolioStatus(override val type: String = PortfolioTypes.TYPE_PORTFOLIO_STATUS) : PrivilegedTopic

    /**
     * The JsonAdapter annotation makes Gson serialize range with AggregateHistoryRangeAdapter
     * instead of its default reflection.
     */
    data class PortfolioAggregateHistory(
        @JsonAdapter(AggregateHistoryRangeAdapter::class) val range: AggregateHistoryRange,
        override val type: String = PortfolioTypes.TYPE_AGGREGATE_HISTORY
    ) : PrivilegedTopic

    data class Cash(override val type: String = PortfolioTypes.TYPE_CASH) : PrivilegedTopic

    data class NeonCard(override val type: String = PortfolioTypes.TYPE_NEON_CARDS) : PrivilegedTopic

    data class MessageOfTheDay(override val type: String = PortfolioTypes.TYPE_MESSAGE_OF_THE_DAY) : PrivilegedTopic

    /**
     * The type strings are private, so code outside this interface picks a topic by its class and
     * gets the type only through each constructor's default.
     */
    companion object PortfolioTypes {
        private const val TYPE_PORTFOLIO = "portfolio"
        private const val TYPE_COMPACT_PORTFOLIO = "compactPortfolio"
        private const val TYPE_PORTFOLIO_STATUS = "portfolioStatus"
        private const val TYPE_AGGREGATE_HISTORY = "portfolioAggregateHistory"
        private const val TYPE_CASH = "cash"
        private const val TYPE_NEON_CARDS = "neonCards"
        private const val TYPE_MESSAGE_OF_THE_DAY = "messageOfTheDay"
    }
}
