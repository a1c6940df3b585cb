/*
 * Turns a domain TaxInformation into the screen's TaxInformationUiModel. mapTaxInformation first
 * computes the ratio of used to applied exemption. It scales that ratio by 100 to build the
 * percentage text, choose the description and set the fully-used flag. Every amount goes through
 * one two-decimal euro formatter, built once per mapper and reused on each call. The time fields
 * come from the caller's server timestamp: a relative label from the injected formatter, and the
 * year in the given zone.
 */
package de.lanrovo.presentation.viewmodels.settings.taxoverview

import de.lanrovo.common.tooling.kotlinextensions.DateUtils
import de.lanrovo.common.tooling.kotlinextensions.isZero
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.user.TaxInformation
import de.lanrovo.presentation.R
import java.math.BigDecimal
import java.time.ZoneId
import javax.inject.Inject

class TaxOverviewViewModelMapper @Inject constructor(
    private val relativeDateTimeFormatter: RelativeDateTimeFormatter
) {
    private val formatterWithCurrency = SimpleNumberFormatter(
        decimals = Decimals.Fixed(2), suffix = Suffix.Euro
    )

    private val formatterWithPercentage = SimpleNumberFormatter(
        decimals = Decimals.Fixed(2), suffix = Suffix.Percentage
    )

    fun mapTaxInformation(
        taxInformation: TaxInformation,
        serverTime: Long,
        timeZoneId: ZoneId
    ): TaxOverviewViewModelContract.TaxInformationUiModel {
        // This is the ratio of used to applied, so used 400 and applied 1000 give 0.4. It can
        // exceed 1.0 when used is larger than applied.
        val remainingExemptionPercentage =
            getRemainingExemptionPercentage(
                taxInformation.usedExemptionOrder,
                taxInformation.appliedExemptionOrder,
            )

        // Scaling to percent turns 0.4 into 40.0. The text, the description and the fully-used
        // flag all read this scaled value rather than the ratio.
        val remainingExemptionPercentageBarValue: Double =
            remainingExemptionPercentage * 100.0

        return TaxOverviewViewModelContract.TaxInformationUiModel(
            usedExemptionOrder = formatCurrency(taxInformation.usedExemptionOrder),
            remainingExemptionOrder = formatCurrency(taxInformation.remainingExemptionOrder),
            appliedExemptionOrder = appliedExemption(taxInformation.appliedExemptionOrder),
            remainingExemptionPercentageBarValue = remainingExemptionPercentage,
            remainingExemptionPercentageText = formatPercentage(BigDecimal(remainingExemptionPercentageBarValue.toString())),
            remainingExceptionBarDescription = getExemptionDescriptionResourceText(
                remainingExemptionPercentageBarValue
            ),
            offsetStocks = formatCurrency(taxInformation.offsetsStocks),
            offsetOthers = formatCurrency(taxInformation.offsetsOthers),
            offsetsWithHolding = formatCurrency(taxInformation.offsetsWithHolding),
            allTaxExemptionUsed = isExemptionFullyUsed(remainingExemptionPercentageBarValue),
            lastUpdatedDateTime = relativeDateTimeFormatter.format(serverTime),
            exemptionYear = DateUtils.timestampToLocalDateTime(serverTime, timeZoneId).year.toString(),
        )
    }

    private fun appliedExemption(appliedExemptionOrder: BigDecimal) =
        if (appliedExemptionOrder.compareTo(BigDecimal.ZERO) > 0) {
            Text.string(formatCurrency(appliedExemptionOrder))
        } else {
            Text.string(R.string.settings_tax_information_overview_taxes_exemption_notset)
        }

    private fun formatPercentage(percentageBarValue: BigDecimal) =
        formatterWithPercentage.format(percentageBarValue)

    private fun formatCurrency(value: BigDecimal) = formatterWithCurrency.format(value)

    /**
     * This uses the same check as allTaxExemptionUsed, so the description and the flag always
     * agree. The argument must already be scaled to percent.
     */
    private fun getExemptionDescriptionResourceText(remainingExemptionPercentage: Double) =
        if (isExemptionFullyUsed(remainingExemptionPercentage))
            R.string.settings_tax_information_overview_taxes_graph_full_description
        else
            R.string.settings_tax_information_overview_taxes_graph_description

    private fun getRemainingExemptionPercentage(
        usedExemptionOrder: BigDecimal,
        appliedExemptionOrder: BigDecimal
    ): Double {
        // A zero applied amount yields 0.0, where plain double division would give Infinity or
        // NaN. The screen then shows 0 percent and not-fully-used.
        if (appliedExemptionOrder.isZero()) {
            return 0.0
        }

        // Converting to double before dividing avoids BigDecimal division, which throws on a
        // non-terminating quotient such as 1/3 when no rounding mode is given.
        return usedExemptionOrder.toDouble() / appliedExemptionOrder.toDouble()
    }

    /**
     * For example, 1000 used of 1000 applied gives 100.0 and returns true, while 999 of 1000 gives
     * 99.9 and returns false.
     */
    private fun isExemptionFullyUsed(remainingExemptionPercentageBarValue: Double) =
        remainingExemptionPercentageBarValue >= MAX_TAX_EXEMPTION_VALUE

    companion object {
        /**
         * This threshold is in percent units, so it must be compared with scaled values, not with
         * the 0-to-1 ratio.
         */
        private const val MAX_TAX_EXEMPTION_VALUE = 100.0
    }
}
