/*
 * Turns quote, chart and derivative data into the values an instrument header shows: performance
 * tag values, formatted prices, chart range labels, tag dates, derivative tags and chart data. The
 * two formatters and the performance tag creator are built once per mapper, and only the date
 * formatter is injected. No method changes shared state, so the methods can be called in any
 * order.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.common.tooling.kotlinextensions.calculateRelativeValue
import de.lanrovo.common.tooling.kotlinextensions.isToday
import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.coreandroid.date.DateFormatter
import de.lanrovo.coreandroid.numberformatter.AdaptiveNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.domain.model.quotes.AggregateHistory
import de.lanrovo.domain.model.quotes.Ticker
import de.lanrovo.presentation.mapper.PerformanceTagValueCreator
import de.lanrovo.presentation.models.ChartRange
import de.lanrovo.presentation.models.PerformanceTagValue
import de.lanrovo.presentation.models.PerformanceTimeType
import de.lanrovo.presentation.models.isTypeRelative
import de.lanrovo.presentation.models.TRChartData
import de.lanrovo.presentation.models.translateToChartData
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

import java.math.BigDecimal
import java.util.Date
import java.util.Optional

import javax.inject.Inject

class InstrumentHeaderViewModelMapper @Inject constructor(
    private val dateFormatter: DateFormatter,
) {

    private val performanceTagValueCreator = PerformanceTagValueCreator()
    /**
     * Used only for the factor tag, which shows between zero and two decimals.
     */
    private val zeroToTwoDecimalFormatter = SimpleNumberFormatter(Decimals.Range(0, 2))
    // No decimals for large values, three decimals for absolute values below two
    private val zeroToThreeFormatter = AdaptiveNumberFormatter.Builder().apply {
        use(Decimals.Fixed(0), AdaptiveNumberFormatter.Rules.wheneverEqualOrAboveInstrumentUpperLimit)
        use(Decimals.Fixed(3), AdaptiveNumberFormatter.Rules.wheneverAbsoluteNumberIsBelowTwo)
    }.create()

    fun performanceTagValue(chartData: TRChartData, tickerData: Ticker, graphPosition: Int, historyEvent: ChartRange, performanceTimeType: PerformanceTimeType): PerformanceTagValue {
        // The first chart point is the base for every range except OneDay. An empty chart falls
        // back to zero.
        val graphBasePrice = chartData.entries.firstOrNull()?.close ?: 0.toScaledBigDecimal()
        var currentPrice = tickerData.last.price
        val closePrice = tickerData.pre.price

        // A position inside the chart replaces the live last price with that point's close. A
        // negative or too large position, such as -1, keeps the ticker's last price.
        if (graphPosition >= 0 && graphPosition < chartData.entries.size) {
            currentPrice = chartData.entries.getOrNull(graphPosition)?.close ?: 0.toScaledBigDecimal()
        }
        // OneDay measures against the previous close, and other ranges against the first chart
        // point. For example, a current price of 105 against a previous close of 100 gives a
        // difference of 5.
        val differenceValue = when (historyEvent is ChartRange.OneDay) {
            true -> currentPrice.subtract(closePrice)
            false -> currentPrice.subtract(graphBasePrice)
        }
        val relativeValue = when (historyEvent is ChartRange.OneDay) {
            true -> currentPrice.calculateRelativeValue(closePrice)
            false -> currentPrice.calculateRelativeValue(graphBasePrice)
        }

        // The time type alone decides which value reaches the tag. The other value is computed and
        // then dropped.
        return if (performanceTimeType.isTypeRelative()) performanceTagValueCreator.relative(relativeValue) else performanceTagValueCreator.absolute(differenceValue)
    }

    fun formatPrice(number: Optional<BigDecimal>): String {
        // An empty Optional is passed to the formatter as null.
        return zeroToThreeFormatter.format(number.orElse(null))
    }

    fun mapChartRange(chartRange: ChartRange, chartData: TRChartData): Text {
        // If the chart is empty, lastOrNull gives null, and null == false is false, so the plain
        // range label is used. A OneDay chart whose last point is not today is labelled with that
        // point's day instead.
        return when (chartRange == ChartRange.OneDay && chartData.entries.lastOrNull()?.timestamp?.isToday() == false) {
            true -> ChartRange.LastDay(Date(chartData.entries.last().timestamp)).label()
            false -> chartRange.label()
        }
    }

    fun formatTagDate(chartRange: ChartRange, chartData: TRChartData, index: Int): Text {
        // An index outside the entries yields a dash. The three shortest ranges add the time of
        // day to the date.
        return chartData.entries.getOrNull(index)?.let {
            val date = it.timestamp
            when (chartRange) {
                ChartRange.OneDay, ChartRange.FiveDays, ChartRange.OneMonth -> Text.string(dateFormatter.formatShortDateWithTime(date))
                else -> Text.string(dateFormatter.formatShortDate(date))
            }
        } ?: Text.string("—")
    }

    fun createDerivativeTags(derivativeInfo: DerivativeInfo): List<InstrumentModel.DerivativeTag> {
        val tags = mutableListOf<InstrumentModel.DerivativeTag>()

        // The option type always comes first and the underlying name second. The factor tag, when
        // present, comes last.
        tags.add(InstrumentModel.DerivativeTag.Option(value = derivativeInfo.properties.optionType))
        tags.add(InstrumentModel.DerivativeTag.Text(value = derivativeInfo.underlying.displayName))

        if (hasFactor(derivativeInfo)) {
            // hasFactor has already confirmed that the factor is not null. The formatted number
            // gets an "x" appended.
            val formattedValue = formatFactor(derivativeInfo.properties.factor!!) + "x"
            tags.add(InstrumentModel.DerivativeTag.Text(value = formattedValue))
        }

        return tags
    }

    private fun hasFactor(derivativeInfo: DerivativeInfo): Boolean {
        return derivativeInfo.productGroupType == DerivativeInfo.ProductGroupType.FACTOR_CERTIFICATE && derivativeInfo.properties.factor != null
    }

    private fun formatFactor(value: BigDecimal): String {
        return zeroToTwoDecimalFormatter.format(value)
    }

    fun neonChartData(chartRange: ChartRange, tickerData: Ticker, data: AggregateHistory): TRChartData {
        val useReferencePrice = chartRange is ChartRange.OneDay
        val projectPastTimestampsToToday = useReferencePrice || chartRange is ChartRange.FiveDays
        // Only OneDay passes the previous close as a reference price. OneDay and FiveDays both set
        // showGrowingChart.
        return data.translateToChartData(previousClose = if (useReferencePrice) tickerData.pre.price else null, showGrowingChart = projectPastTimestampsToToday)
    }

}
