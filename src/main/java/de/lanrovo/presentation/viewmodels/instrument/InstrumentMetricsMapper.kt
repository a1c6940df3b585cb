/*
 * Builds the metrics card for a stock, fund or crypto instrument from live ticker quotes,
 * performance highs and lows, chart history and optional detail data. Each public create method
 * joins row lists in a fixed order: the 1d and 52w range rows first, then open and previous-day
 * prices where used, then bid and ask, then rows for that instrument type. Every value row goes
 * through toValueRows, which drops entries whose text is null and packs the rest two to a row.
 * Feature flags decide whether stocks offer a show-more action and whether funds show the ETF
 * metrics or only the TER.
 */
package de.lanrovo.presentation.viewmodels.instrument

import androidx.annotation.StringRes
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetailsMetrics
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.feature.flag.FeatureFlagStockMetricsShowMore
import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.coreandroid.numberformatter.AdaptiveNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.Decimals.Fixed
import de.lanrovo.coreandroid.numberformatter.Rounding
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.instrument.CryptoDetails
import de.lanrovo.domain.model.instrument.EtfDetails
import de.lanrovo.domain.model.instrument.FundInfo
import de.lanrovo.domain.model.instrument.StockDetails
import de.lanrovo.domain.model.quotes.Performance
import de.lanrovo.domain.model.quotes.Ticker
import de.lanrovo.presentation.R
import de.lanrovo.presentation.models.TRChartData
import de.lanrovo.presentation.utils.CompactNumberFormatter
import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel.NothingToShowMore
import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel.ShowMore
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.MetricsUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.MetricsUiModel.MetricRow
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.MetricsUiModel.MetricRow.RangeRow
import java.math.BigDecimal

class InstrumentMetricsMapper(
    private val compactNumberFormatter: CompactNumberFormatter,
    private val featureFlagProvider: FeatureFlagProvider,
) {

    /**
     * Two fixed decimals, used for P/E, P/B and beta.
     */
    private val ratioFormatter =
        SimpleNumberFormatter(
            decimals = Decimals.Fixed(value = 2),
        )

    /**
     * Takes values already in percent units, so callers multiply fractional yields by 100 first,
     * e.g. 0.0345 is passed as 3.45.
     */
    private val percentageFormatter =
        SimpleNumberFormatter(
            decimals = Decimals.Fixed(value = 2),
            suffix = Suffix.Percentage,
        )

    /**
     * Rounds half up and switches to three fixed decimals whenever the absolute value is below
     * two; used for range bounds, open, previous-day and ask prices.
     */
    private val priceFormatterRoundingUp =
        AdaptiveNumberFormatter.Builder(rounding = Rounding.HalfUp)
            .apply { use(Fixed(3), AdaptiveNumberFormatter.Rules.wheneverAbsoluteNumberIsBelowTwo) }
            .create()

    /**
     * Same decimal rule as above but rounds down, and is used only for the bid price, so for a
     * positive bid the shown digits never exceed the quoted value.
     */
    private val priceFormatterRoundingDown =
        AdaptiveNumberFormatter.Builder(rounding = Rounding.Down)
            .apply { use(Fixed(3), AdaptiveNumberFormatter.Rules.wheneverAbsoluteNumberIsBelowTwo) }
            .create()

    /**
     * Rows with a null details object still go to the formatters with null, and toValueRows drops
     * only entries whose formatted text is null. Show-more appears only when the flag is on,
     * details is non-null and hasKpis is true.
     */
    fun createStockMetrics(
        tickerData: Ticker,
        performanceData: Performance,
        historyData: TRChartData,
        details: StockDetails?,
    ): MetricsUiModel =
        MetricsUiModel(
            title = Text.string(R.string.instrument_metrics),
            rows =
                getRangeRows(tickerData, performanceData, historyData) +
                    getOpenCloseValueRow(tickerData) +
                    getBidAskValueRow(tickerData) +
                    toValueRows(
                        mapOf(
                            R.string.instruments_stocks_metrics_mktcap to
                                compactNumberFormatter.format(details?.company?.marketCapSnapshot),
                            R.string.instruments_stocks_metrics_pe to
                                ratioFormatter.format(details?.company?.peRatioSnapshot),
                            R.string.instruments_stocks_metrics_yield to
                                percentageFormatter.format(
                                    details
                                        ?.company
                                        ?.dividendYieldSnapshot
                                        ?.times(BigDecimal("100"))
                                ),
                            R.string.instruments_stocks_metrics_beta to
                                ratioFormatter.format(details?.company?.beta),
                        )
                    ),
            showMoreUiModel =
                if (
                    featureFlagProvider.isFeatureEnabled(
                        FeatureFlagStockMetricsShowMore.INSTANCE
                    ) && details != null && details.hasKpis
                )
                    ShowMore(title = Text.string(R.string.show_more_button_title))
                else NothingToShowMore,
        )

    /**
     * The whole if-expression is the last operand of the row concatenation. With the ETF flag on,
     * each of the four metrics is formatted only when present, so missing ones become null and
     * drop out. With it off, only a TER row is added, or nothing when there is no TER. Funds never
     * get a show-more action.
     */
    fun createFundMetrics(
        tickerData: Ticker,
        performanceData: Performance,
        historyData: TRChartData,
        info: FundInfo?,
        details: EtfDetails?,
    ): MetricsUiModel =
        MetricsUiModel(
            title = Text.string(R.string.instrument_metrics),
            rows =
                getRangeRows(tickerData, performanceData, historyData) +
                    getOpenCloseValueRow(tickerData) +
                    getBidAskValueRow(tickerData) +
                    if (
                        featureFlagProvider.isFeatureEnabled(
                            FeatureFlagEtfDetailsMetrics.INSTANCE
                        )
                    )
                        toValueRows(
                            mapOf(
                                R.string.instruments_etfs_metrics_assets to
                                    details?.metrics?.assets?.let {
                                        compactNumberFormatter.format(it)
                                    },
                                R.string.instruments_stocks_metrics_pe to
                                    details?.metrics?.priceEarningRatio?.let {
                                        ratioFormatter.format(it)
                                    },
                                R.string.instruments_stocks_metrics_yield to
                                    details?.metrics?.yieldAmount?.times(BigDecimal("100"))?.let {
                                        percentageFormatter.format(it)
                                    },
                                R.string.instruments_stocks_metrics_pb to
                                    details?.metrics?.priceBookRatio?.let {
                                        ratioFormatter.format(it)
                                    },
                            )
                        )
                    else
                        formatTer(info)?.let {
                            toValueRows(mapOf(R.string.trading_ter to it))
                        } ?: emptyList(),
            showMoreUiModel = NothingToShowMore,
        )

    /**
     * Both range rows share one trend flag taken from the chart history, not from their own low
     * and high values.
     */
    private fun getRangeRows(
        ticker: Ticker,
        performance: Performance,
        data: TRChartData,
    ): List<RangeRow> {
        // Ascending unless the first close of the chart is above the last one
        val ascending =
            if (data.entries.count() > 1) {
                val firstEntry = data.entries.firstOrNull()
                val lastEntry = data.entries.lastOrNull()
                if (firstEntry != null && lastEntry != null) {
                    firstEntry.close <= lastEntry.close
                } else {
                    true
                }
            } else {
                true
            }

        // A missing bound becomes a scaled zero, so the range rows are always produced rather than
        // dropped.
        val low1d = performance.low1d ?: 0.toScaledBigDecimal()
        val high1d = performance.high1d ?: 0.toScaledBigDecimal()
        val low52w = performance.low52w ?: 0.toScaledBigDecimal()
        val high52w = performance.high52w ?: 0.toScaledBigDecimal()

        // The same last price goes to both rows, along with the raw bounds, so each row can be
        // drawn with the price inside its range.
        val tickerPrice = ticker.last.price

        return listOf(
            range(R.string.trading_1d_high_low, low1d, high1d, ascending, tickerPrice),
            range(R.string.trading_52w_high_low, low52w, high52w, ascending, tickerPrice),
        )
    }

    /**
     * mapOf keeps insertion order, so rows follow the order the callers declare. Null values are
     * removed before pairing, which shifts later entries forward. Example: assets, P/E null,
     * yield, P/B gives [assets, yield] and [P/B], and the second row has no second metric. An
     * empty or all-null map yields no rows.
     */
    private fun toValueRows(source: Map<Int, String?>): List<MetricRow.ValueRow> =
        source.mapNotNull { (k, v) ->
                v?.let { MetricRow.ValueRow.Entry(title = Text.string(k), value = it) }
            }
            .chunked(2) { sourceList ->
                MetricRow.ValueRow(
                    firstMetric = sourceList[0],
                    secondMetric = sourceList.getOrNull(1)?.takeIf { sourceList.size % 2 == 0 },
                )
            }

    /**
     * The raw low and high are passed next to their half-up formatted text, in the order title,
     * low, low text, high, high text.
     */
    private fun range(
        @StringRes titleRes: Int,
        low: BigDecimal,
        high: BigDecimal,
        ascending: Boolean,
        price: BigDecimal,
    ): RangeRow =
        RangeRow(
            Text.string(titleRes),
            low,
            priceFormatterRoundingUp.format(low),
            high,
            priceFormatterRoundingUp.format(high),
            isUpwardsTrend = ascending,
            lastPrice = price,
        )

    /**
     * Cryptos get no open or previous-day row. Market cap is circulating supply times the last
     * price, e.g. 19,000,000 × 50,000 = 950,000,000,000 before compact formatting, and it is null
     * when details or supply is missing.
     */
    fun createCryptoMetrics(
        tickerData: Ticker,
        performanceData: Performance,
        historyData: TRChartData,
        details: CryptoDetails?,
    ): MetricsUiModel {
        return MetricsUiModel(
            title = Text.string(R.string.instrument_metrics),
            rows =
                getRangeRows(tickerData, performanceData, historyData) +
                    getBidAskValueRow(tickerData) +
                    toValueRows(
                        mapOf(
                            R.string.instruments_stocks_metrics_mktcap to
                                compactNumberFormatter.format(
                                    (details?.circulatingSupply)?.times(tickerData.last.price)
                                )
                        )
                    ),
            showMoreUiModel = NothingToShowMore,
        )
    }

    /**
     * Both prices use half-up rounding; the pair forms at most one row.
     */
    private fun getOpenCloseValueRow(ticker: Ticker): List<MetricRow.ValueRow> =
        toValueRows(
            mapOf(
                R.string.trading_open to priceFormatterRoundingUp.format(ticker.open.price),
                R.string.trading_prev_day to priceFormatterRoundingUp.format(ticker.pre.price),
            )
        )

    /**
     * The ask price can be absent, in which case the formatter receives null; the bid price is
     * always passed.
     */
    private fun getBidAskValueRow(ticker: Ticker): List<MetricRow.ValueRow> =
        toValueRows(
            mapOf(
                R.string.instrument_metrics_bid_title to
                    priceFormatterRoundingDown.format(ticker.bid.price),
                R.string.instrument_metrics_ask_title to
                    priceFormatterRoundingUp.format(ticker.ask?.price),
            )
        )

    /**
     * The TER is wrapped in a BigDecimal and formatted without scaling by 100; this returns null
     * when info or its ter is null.
     */
    private fun formatTer(info: FundInfo?): String? =
        info?.ter?.let { percentageFormatter.format(BigDecimal(it)) }
}
