/*
 * Turns a flat list of payout items into the payout history UI model. Items are bucketed by
 * payment year, and each one is formatted as a date, a euro amount per share and a yield
 * percentage. A flag decides whether the yield column is shown.
 */
package de.lanrovo.presentation.viewmodels.payouthistory

import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.instrument.PayoutItem
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel
import java.math.BigDecimal
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class PayoutHistoryViewModelMapper @Inject constructor() {

    /**
     * Formats payment dates as day.month.year, for example 15 March 2023 becomes 15.03.2023.
     */
    private val shortMonthYearFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    /**
     * The euro and percentage formatters both use exactly two fixed decimals and differ only in
     * their suffix.
     */
    private val twoDecimalsFormatterInEuro = SimpleNumberFormatter(Decimals.Fixed(2), suffix = Suffix.Euro)
    private val twoDecimalsFormatterInPercentage = SimpleNumberFormatter(Decimals.Fixed(2), suffix = Suffix.Percentage)

    fun mapPayoutGroupedByYear(payouts: List<PayoutItem>): InstrumentModel.PayoutHistoryUiModel {
        // groupBy keeps the years in the order they first appear in the input, so the UI order
        // follows the list order and the years are not sorted. Each year key becomes Text, for
        // example 2023 becomes Text.string("2023").
        val groupByYear = payouts.groupBy { payoutItem -> payoutItem.paymentDate.year }.mapKeys { Text.string(it.key.toString()) }

        val uiMappedYears = groupByYear.mapValues {
            val payoutsInYear = it.value
            payoutsInYear.map { payout -> mapPayoutGroupedByYear(payout) }
        }

        // The yield column is shown only when every payout has a yield. For an empty list, all
        // returns true.
        val shouldShowDividendYieldOrInterestPercentage = payouts.all { payoutItem -> payoutItem.perYield != null }
        return InstrumentModel.PayoutHistoryUiModel(uiMappedYears, shouldShowDividendYieldOrInterestPercentage)
    }

    private fun mapPayoutGroupedByYear(payout: PayoutItem): InstrumentModel.PayoutEntryUiModel {

        // The yield is multiplied by 100 before formatting, so 0.0345 becomes 3.4500 and is shown
        // with two decimals and the percentage suffix. A null yield stays null.
        val payoutPercentage = payout.perYield?.multiply(BigDecimal.valueOf(100))
        return InstrumentModel.PayoutEntryUiModel(
            date = payout.paymentDate.format(shortMonthYearFormatter),
            perShareText = twoDecimalsFormatterInEuro.format(payout.perShare),
            perYieldText = twoDecimalsFormatterInPercentage.format(payoutPercentage)
        )
    }
}
