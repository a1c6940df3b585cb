/*
 * Turns chart entries and a chart index into the values a portfolio header shows: the chart entry
 * to display, a relative or absolute performance tag, formatted amounts, a range label and a date
 * string. When the index is selected and inside the list, that entry drives the result; otherwise
 * the last entry or the supplied ticker does. Performance compares the current amount with the
 * first entry's adjusted value.
 */
package de.lanrovo.presentation.viewmodels.portfolio

import de.lanrovo.common.tooling.kotlinextensions.calculateRelativeValue
import de.lanrovo.common.tooling.kotlinextensions.isToday
import de.lanrovo.coreandroid.date.DateFormatter
import de.lanrovo.coreandroid.numberformatter.AdaptiveNumberFormatter
import de.lanrovo.coreandroid.numberformatter.AdaptiveNumberFormatter.Rules
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.presentation.mapper.PerformanceTagValueCreator
import de.lanrovo.presentation.models.ChartDataEntry
import de.lanrovo.presentation.models.ChartRange
import de.lanrovo.presentation.models.PerformanceTagValue
import de.lanrovo.presentation.models.PerformanceTimeType
import de.lanrovo.presentation.models.isTypeRelative
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioHeaderViewModel.ChartIndex
import java.math.BigDecimal
import java.util.Date
import java.util.Optional
import javax.inject.Inject

class PortfolioHeaderMapper @Inject constructor(private val dateFormatter: DateFormatter) {

    private val amountFormatter: AdaptiveNumberFormatter
    private val performanceTagValueCreator: PerformanceTagValueCreator

    init {
        val formatterBuilder = AdaptiveNumberFormatter.Builder()
        // Numbers whose absolute value is below two get three fixed decimals, and numbers at or
        // above the instrument upper limit get none.
        formatterBuilder.use(Decimals.Fixed(3), Rules.wheneverAbsoluteNumberIsBelowTwo)
        formatterBuilder.use(Decimals.None, Rules.wheneverEqualOrAboveInstrumentUpperLimit)
        amountFormatter = formatterBuilder.create()

        performanceTagValueCreator = PerformanceTagValueCreator()
    }

    /**
     * Example: with five entries, a selected index 2 gives the third entry, while an unselected
     * index or a selected index 7 gives the fifth; an empty list gives null.
     */
    fun getChartEntry(chartIndex: ChartIndex, chartEntries: List<ChartDataEntry>): ChartDataEntry? {
        return if (useSelectedChartValue(chartIndex, chartEntries)) {
            chartEntries.getOrNull(chartIndex.value)
        } else {
            chartEntries.lastOrNull()
        }
    }

    /**
     * Without a valid selection the current amount comes from the ticker, so an empty ticker or a
     * missing first entry leads to a null performance value.
     */
    fun calculatePerformance(chartIndex: ChartIndex, chartEntries: List<ChartDataEntry>, optionalPortfolioTicker: Optional<BigDecimal>, performanceTimeType: PerformanceTimeType): PerformanceTagValue {
        val optionalAmount =
            if (useSelectedChartValue(chartIndex, chartEntries)) {
                Optional.ofNullable(chartEntries.getOrNull(chartIndex.value)?.adjustedValue)
            } else {
                optionalPortfolioTicker
            }
        val initialAmount = Optional.ofNullable(chartEntries.firstOrNull()?.adjustedValue)
        return performanceTagValue(initialAmount, optionalAmount, performanceTimeType)
    }

    private fun useSelectedChartValue(
        it: ChartIndex,
        chartEntries: List<ChartDataEntry>
    ) = it.isSelected && it.value < chartEntries.size

    private fun performanceTagValue(
        initialAmount: Optional<BigDecimal>,
        currentAmount: Optional<BigDecimal>,
        type: PerformanceTimeType
    ): PerformanceTagValue {
        return if (type.isTypeRelative()) {
            val performanceValue = initialAmount.calculateRelativeValue(currentAmount)
            performanceTagValueCreator.relative(performanceValue)
        } else {
            val performanceValue = initialAmount.calculateAbsoluteValue(currentAmount)
            performanceTagValueCreator.absolute(performanceValue)
        }
    }

    /**
     * The current amount is the receiver of the shared BigDecimal extension and the initial amount
     * is its argument; if either side is absent the result is null.
     */
    private fun Optional<BigDecimal>.calculateRelativeValue(other: Optional<BigDecimal>): BigDecimal? {
        return if (this.isPresent && other.isPresent) {
            other.get()
                .calculateRelativeValue(this.get())
        } else {
            null
        }
    }

    /**
     * Example: initial 100 and current 112.5 give 12.5; a drop to 90 gives -10.
     */
    private fun Optional<BigDecimal>.calculateAbsoluteValue(other: Optional<BigDecimal>): BigDecimal? {
        return if (this.isPresent && other.isPresent) {
            other.get()
                .subtract(this.get())
        } else {
            null
        }
    }

    fun formatAmount(amount: BigDecimal?): String {
        // A null amount shows as an em dash, the same placeholder formatDateTime uses.
        return amount?.let { amountFormatter.format(it) } ?: "—"
    }

    /**
     * Only OneDay is rewritten: if the newest entry's timestamp is not today, the range becomes
     * LastDay with that entry's date. An empty list and every other range return the input
     * unchanged.
     */
    fun performanceTagRange(chartRange: ChartRange, chartEntries: List<ChartDataEntry>) =
        when (chartRange) {
            is ChartRange.OneDay -> {
                val todayTimestamp = chartEntries.lastOrNull()?.timestamp
                todayTimestamp?.let {
                    if (!it.isToday()) {
                        ChartRange.LastDay(date = Date(it))
                    } else {
                        chartRange
                    }
                } ?: chartRange
            }
            else -> chartRange
        }

    fun formatDateTime(
        chartEntries: List<ChartDataEntry>,
        chartIndex: ChartIndex,
        chartRange: ChartRange
    ): String {
        // Unlike getChartEntry, this ignores isSelected and reads the index directly; an index
        // outside the list gives the dash.
        val chartEntry = chartEntries.getOrNull(chartIndex.value) ?: return "—"
        val timestamp = chartEntry.timestamp

        // One day, five days and one month include the time; all other ranges show the date only.
        return if (chartRange in listOf(
                ChartRange.OneDay,
                ChartRange.FiveDays,
                ChartRange.OneMonth
            )
        ) {
            dateFormatter.formatShortDateWithTime(timestamp)
        } else {
            dateFormatter.formatShortDate(timestamp)
        }
    }
}
