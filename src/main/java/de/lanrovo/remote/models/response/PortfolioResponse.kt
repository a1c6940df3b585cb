/*
 * Declares immutable holders for portfolio data: status flags, a compact list of positions, and a
 * message of the day with optional actions, plus a closed set of status values; all are marked
 * with the androidx @Keep annotation, so code shrinking keeps them.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.timeline.AttributeAction
import java.math.BigDecimal

@Keep
class PortfolioResponse {

    /**
     * The two nullable flags may be absent, unlike the other Booleans; reKycRequired lists
     * instrument types.
     */
    @Keep
    data class PortfolioStatus(
        val status: PortfolioStatusType,
        val firstPortfolioUsage: Boolean,
        val bitgoTermsRequired: Boolean,
        val proprietaryTradingTermsRequired: Boolean,
        val reKycRequired: List<CommonResponse.InstrumentType>,
        val sourceOfFundsRequired: Boolean?,
        val hasInvested: Boolean,
        val firstCashReceived: Boolean,
        val tradingBlockedOnIdentification: Boolean?,
        val bondsTermsRequired: Boolean
    )

    /**
     * Has the same fields as PortfolioStatus, minus reKycRequired.
     */
    @Keep
    data class PortfolioStatusWithoutReKyc (
        val status: PortfolioStatusType,
        val firstPortfolioUsage: Boolean,
        val bitgoTermsRequired: Boolean,
        val proprietaryTradingTermsRequired: Boolean,
        val sourceOfFundsRequired: Boolean?,
        val hasInvested: Boolean,
        val firstCashReceived: Boolean,
        val tradingBlockedOnIdentification: Boolean?,
        val bondsTermsRequired: Boolean
    )

    @Keep
    data class CompactOverview(
        val positions: List<CompactPosition>
    )

    /**
     * BigDecimal keeps exact decimal amounts; averageBuyIn may be null.
     */
    @Keep
    data class CompactPosition(
        val instrumentId: String,
        val netSize: BigDecimal,
        val averageBuyIn: BigDecimal?
    )

    @Keep
    data class MessageOfTheDay(
        val id: String,
        val icon: String?,
        val text: String,
        val title: String,
        val actions: List<MessageOfTheDayAction>
    )

    /**
     * A null action leaves only the text.
     */
    @Keep
    data class MessageOfTheDayAction(
        val actionText: String,
        val action: AttributeAction?
    )

    /**
     * The different portfolio statuses, each carrying its name.
     */
    @Keep
    sealed class PortfolioStatusType(val name: String) {
        // Each status is a singleton object that carries a fixed upper-case name.
        object Created : PortfolioStatusType("CREATED")
        object Creating : PortfolioStatusType("CREATING")
        object Unknown : PortfolioStatusType("UNKNOWN")
    }
}
