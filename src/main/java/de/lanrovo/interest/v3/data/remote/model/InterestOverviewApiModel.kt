/*
 * Immutable data classes hold the remote interest overview: amounts and rates as BigDecimal under
 * one Currency, dates as LocalDate, and a nested payout block that pairs an optional pending entry
 * with a list of processed ones.
 */
package de.lanrovo.interest.v3.data.remote.model

import androidx.annotation.Keep
import java.math.BigDecimal
import java.time.LocalDate
import java.util.Currency

@Keep
internal data class InterestOverviewApiModel(
    val activatedInterestRate: BigDecimal,
    val maxAvailableInterestRate: BigDecimal,
    val currency: Currency,
    val interestEarned: BigDecimal,
    val averageBalance: BigDecimal,
    val nextPayoutDate: LocalDate,
    val accruedThisMonth: BigDecimal,
    val iconUrl: String,
    val disclaimerUrl: String,
    val payout: PayoutApiModel,
) {
    /**
     * pendingPayout may be null when nothing is pending, while processedPayouts is a non-null list
     * that can be empty.
     */
    @Keep
    data class PayoutApiModel(
        val pendingPayout: PayoutEntryApiModel?,
        val processedPayouts: List<PayoutEntryApiModel>,
    ) {
        @Keep
        data class PayoutEntryApiModel(
            val date: LocalDate,
            val time: String,
            val iconUrl: String,
            val accruedAmount: BigDecimal,
            val timelineId: String?,
        )
    }
}
