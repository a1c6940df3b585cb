/*
 * Holds the data types of portfolio responses: full and compact position lists, a portfolio
 * status, and display cards and messages with optional actions. PortfolioResponse has no state or
 * behaviour of its own and serves only to group its nested types, as in
 * PortfolioResponse.Position. Sizes and values are BigDecimal.
 */
package de.lanrovo.data.models.response

import de.lanrovo.common.feature.models.api.CommonResponse
import de.lanrovo.common.feature.models.timeline.AttributeAction
import java.math.BigDecimal

class PortfolioResponse {
    data class Position(
        val instrumentId: String,
        val netSize: BigDecimal,
        val netValue: BigDecimal,
        val unrealisedAverageCost: BigDecimal?
    )

    data class Overview(
        val netValue: BigDecimal,
        val positions: List<Position>
    )

    data class CompactPosition(
        val instrumentId: String,
        val netSize: BigDecimal,
        val averageBuyIn: BigDecimal?
    )

    data class CompactOverview(
        val positions: List<CompactPosition>
    )

    data class PortfolioStatus(
        val status: PortfolioStatusType,
        val firstCashReceived: Boolean,
        val firstPortfolioUsage: Boolean
    )

    /**
     * Each object carries a fixed name string. Because the class is sealed, a when over it can
     * list all three cases without an else branch.
     */
    sealed class PortfolioStatusType(val name: String) {
        object Creating: PortfolioStatusType("CREATING")
        object Created: PortfolioStatusType("CREATED")
        object Unknown: PortfolioStatusType("UNKNOWN")
    }

    data class NeonCard(
        val id: String,
        val icon: String,
        val title: String,
        val text: String,
        val createdAt: Long,
        val actionText: String?,
        val action: AttributeAction?,
        val attributes: List<CommonResponse.Attribute>?
    )

    data class MessageOfTheDay(
        val id: String,
        val icon: String?,
        val text: String,
        val title: String,
        val actions: List<MessageOfTheDayAction>
    )

    data class MessageOfTheDayAction(
        val actionText: String,
        val action: AttributeAction?
    )
}
