/*
 * Topic descriptors whose type string defaults to a fixed topic name, each implementing
 * PrivilegedTopic. The chart topics carry a history range serialized through
 * AggregateHistoryRangeAdapter; the adjustment topic carries a Long start value instead, and the
 * compact-by-type topic has no parameters.
 */
package de.lanrovo.wealth.api

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import de.lanrovo.remote.gsonadapters.AggregateHistoryRangeAdapter
import de.lanrovo.remote.models.AggregateHistoryRange
import de.lanrovo.remote.models.request.topic.PrivilegedTopic

object WealthTopic {

    @Keep
    data class UserPortfolioChart(
        @JsonAdapter(AggregateHistoryRangeAdapter::class)
        val range: AggregateHistoryRange,
        override val type: String = "userPortfolioChart",
    ) : PrivilegedTopic

    /**
     * Because the defaulted type comes before algo, callers must pass algo by name or also supply
     * type.
     */
    @Keep
    data class UserPortfolioChartModifiedDietz(
        @JsonAdapter(AggregateHistoryRangeAdapter::class)
        val range: AggregateHistoryRange,
        override val type: String = "userPortfolioChartModifiedDietz",
        val algo: String,
    ) : PrivilegedTopic

    @Keep
    data class UserPortfolioChartAdjustment(
        val adjustmentStart: Long,
        override val type: String = "userPortfolioChartAdjustment",
    ) : PrivilegedTopic

    @Keep
    data class PortfolioCompactByType(
        override val type: String = "compactPortfolioByType",
    ) : PrivilegedTopic
}
