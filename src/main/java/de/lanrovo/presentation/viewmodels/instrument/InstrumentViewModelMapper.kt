/*
 * Turns instrument domain data (overview, stock, ETF, crypto and derivative details, quotes,
 * payouts, events) into the UI models that the instrument screen shows. Simple sections are built
 * here from resource strings and a fixed set of number and date formatters. Metrics, focus and
 * composition items are passed on to injected mappers. Payout graphs for dividends and ETF
 * distributions share one helper that picks at most five items, works out the min/max range and
 * scales each bar. Feature flags decide the dividend "show more" button and the crypto disclaimer.
 */
package de.lanrovo.presentation.viewmodels.instrument

import android.content.res.Resources
import android.text.format.DateFormat
import com.gojuno.koptional.Optional
import de.lanrovo.common.feature.flag.FeatureFlagCrypto
import de.lanrovo.common.feature.flag.FeatureFlagDividendsShowMore
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.date.DateFormatter
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.Rounding
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.instrument.CompanyTag
import de.lanrovo.domain.model.instrument.CompositionBreakdownEntry
import de.lanrovo.domain.model.instrument.CryptoDetails
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.domain.model.instrument.DerivativeOption
import de.lanrovo.domain.model.instrument.EtfDetails
import de.lanrovo.domain.model.instrument.FundInfo
import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.domain.model.instrument.PayoutItem
import de.lanrovo.domain.model.instrument.StockDetails
import de.lanrovo.domain.model.portfolio.PortfolioCompactPosition
import de.lanrovo.domain.model.quotes.AggregateHistory
import de.lanrovo.domain.model.quotes.Performance
import de.lanrovo.domain.model.quotes.Ticker
import de.lanrovo.presentation.R
import de.lanrovo.presentation.mapper.PerformanceTagValueCreator
import de.lanrovo.presentation.models.ChartRange
import de.lanrovo.presentation.models.ExpandableList
import de.lanrovo.presentation.models.TRChartData
import de.lanrovo.presentation.models.translateToChartData
import de.lanrovo.presentation.utils.CurrencyTextFormatter
import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel
import de.lanrovo.presentation.viewmodels.instrument.similarstock.SimilarStockPriceViewModelProvider
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Clock
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Holds no mutable state beyond its formatters, so each mapping call depends only on its
 * arguments, the injected collaborators and the device locale and feature flags at call time.
 */
class InstrumentViewModelMapper @Inject constructor(
    private val metricsMapper: InstrumentMetricsMapper,
    private val derivativesMetricsMapper: InstrumentDerivativeMetricsMapper,
    private val focusMapper: InstrumentFocusMapper,
    private val compositionItemMapper: InstrumentCompositionItemMapper,
    private val currencyTextFormatter: CurrencyTextFormatter,
    private val resources: Resources,
    private val featureFlagProvider: FeatureFlagProvider,
    private val dateFormatter: DateFormatter
) {

    init {
        PerformanceTagValueCreator()
    }

    /**
     * Used for the derivative ratio: it keeps at least one and at most four decimals and rounds
     * down, so a fifth digit never rounds the shown ratio up.
     */
    private val oneToFourFormatter = SimpleNumberFormatter(Decimals.Range(1, 4), Rounding.Down)
    /**
     * The percentage and euro formatters below only append a suffix; callers that start from
     * fractions multiply by 100 themselves before formatting.
     */
    private val twoDecimalsFormatter = SimpleNumberFormatter(Decimals.Fixed(2))
    private val twoDecimalsFormatterInEuro = SimpleNumberFormatter(Decimals.Fixed(2), suffix = Suffix.Euro)
    private val noDecimalsFormatterInPercentage = SimpleNumberFormatter(Decimals.Fixed(0), suffix = Suffix.Percentage)
    private val twoDecimalsFormatterInPercentage = SimpleNumberFormatter(Decimals.Fixed(2), suffix = Suffix.Percentage)
    private val noDecimalsFormatter = SimpleNumberFormatter(Decimals.Fixed(0))

    /**
     * Asks the platform for the locale's best day-month-year pattern and falls back to
     * "dd.MM.yyyy" if it returns null; the pattern is fixed when the mapper is built, so a later
     * locale change is not picked up.
     */
    private val dayMonthYearFormatter = DateTimeFormatter.ofPattern(
        (DateFormat.getBestDateTimePattern(
            Locale.getDefault(),
            "ddMMyyyy"
        ) ?: "dd.MM.yyyy")
    )

    /**
     * Crypto core data always has three rows in the order given; a missing initiation date (no
     * details or no date) is shown as a dash instead of dropping the row.
     */
    fun mapToCoreDataUiModel(
        instrumentOverview: InstrumentOverview,
        details: CryptoDetails?
    ): InstrumentModel.CoreDataUiModel {
        val dateOfInitiation = details?.dateOfInitiation?.format(dayMonthYearFormatter)

        return mapOf(
            R.string.instruments_crypto_core_data_doi to dateOfInitiation,
            R.string.instruments_crypto_core_data_ticker to instrumentOverview.homeSymbol,
            R.string.instruments_crypto_core_data_name to instrumentOverview.name
        )
            .map { entry ->
                InstrumentModel.InformationCell(
                    title = Text.string(entry.key),
                    value = entry.value?.let { Text.string(it) } ?: Text.string("—"),
                    type = InstrumentModel.InformationCell.CellType.MULTILINE
                )
            }
            .let {
                // The row list keeps the insertion order of the map literal, which sets the order
                // on screen.
                InstrumentModel.CoreDataUiModel(
                    title = Text.string(R.string.instruments_crypto_core_data_heading),
                    rows = it
                )
            }
    }

    /**
     * Unlike the crypto variant, rows whose value is null are dropped entirely, so an ETF without
     * details still shows ISIN, WKN and name plus a TER row if fund info has one.
     */
    fun mapToCoreDataUiModel(
        instrumentOverview: InstrumentOverview,
        details: EtfDetails?
    ): InstrumentModel.CoreDataUiModel {
        // The TER is wrapped in a BigDecimal and shown with exactly two decimals and a percent
        // suffix; no scaling by 100 happens here.
        val ter = instrumentOverview.fundInfo?.ter?.let { Text.string(twoDecimalsFormatterInPercentage.format(BigDecimal(it))) }
        val inceptionDate = details?.inceptionDate?.let { Text.string(it.format(dayMonthYearFormatter)) }
        // The domicile country code is resolved through Region to a display country name.
        val domicile = details?.domicile?.let { Text.string(Region.fromCountryCode(it).countryName()) }
        val assets = details?.metrics?.assets?.let { Text.string(twoDecimalsFormatterInEuro.format(it)) }
        return mapOf(
            R.string.instruments_etfs_inception_date to inceptionDate,
            R.string.instruments_etfs_domicile to domicile,
            R.string.instruments_etfs_distribution_policy to details?.distributionPolicy?.mapToText(),
            R.string.instruments_etfs_methodology to details?.replicationMethod?.mapToText(),
            R.string.instruments_etfs_rebalancing_interval to details?.rebalancingInterval?.mapToText(),
            R.string.instruments_etfs_focus_ter to ter,
            R.string.instruments_etfs_coredata_assets to assets,
            R.string.instruments_etfs_benchmark_index to details?.underlyingIndex?.let { Text.string(it) },
            R.string.instrument_isin to Text.string(instrumentOverview.isin),
            R.string.instrument_wkn to Text.string(instrumentOverview.wkn),
            R.string.instrument_name to Text.string(instrumentOverview.name)
        ).mapNotNull { entry ->
            entry.value?.let { value ->
                InstrumentModel.InformationCell(
                    title = Text.string(entry.key),
                    value = value,
                    type =
                    if (entry.key == R.string.instruments_etfs_coredata_assets) {
                        // Only the assets row gets the resizing single-line cell; every other row
                        // wraps over several lines.
                        InstrumentModel.InformationCell.CellType.SINGLE_LINE_RESIZE
                    } else {
                        InstrumentModel.InformationCell.CellType.MULTILINE
                    }
                )
            }
        }.let {
            InstrumentModel.CoreDataUiModel(
                title = Text.string(R.string.instruments_etfs_core_data),
                rows = it
            )
        }
    }

    /**
     * Precondition: the instrument must carry derivative info, otherwise the non-null assertion
     * throws a NullPointerException.
     */
    fun mapToDerivativeUiModel(instrument: InstrumentOverview): InstrumentModel.InformationSectionUiModel =
        instrument.derivativeInfo!!.run {
            // Each title/value pair from the map becomes a multiline cell, keeping the map's
            // order.
            mapTitleToValueFor(instrument, this)
                .map { entry -> InstrumentModel.InformationCell(Text.string(entry.key), entry.value, InstrumentModel.InformationCell.CellType.MULTILINE) }
                .let { InstrumentModel.DerivativeInformationUiModel(it) }
        }

    /**
     * The three trading-metric builders only pick the matching method on the shared metrics
     * mapper; all formatting happens there.
     */
    fun createFundTradingMetrics(
        tickerData: Ticker,
        performanceData: Performance,
        historyData: TRChartData,
        info: FundInfo?,
        details: EtfDetails?
    ): InstrumentModel.MetricsUiModel {
        return metricsMapper.createFundMetrics(tickerData, performanceData, historyData, info, details)
    }

    fun createStocksTradingMetrics(
        tickerData: Ticker,
        performanceData: Performance,
        historyData: TRChartData,
        details: StockDetails?
    ): InstrumentModel.MetricsUiModel {
        return metricsMapper.createStockMetrics(tickerData, performanceData, historyData, details)
    }

    fun createCryptoTradingMetrics(
        tickerData: Ticker,
        performanceData: Performance,
        historyData: TRChartData,
        details: CryptoDetails?
    ): InstrumentModel.MetricsUiModel {
        return metricsMapper.createCryptoMetrics(tickerData, performanceData, historyData, details)
    }

    /**
     * Prefers the stock details description and falls back to the overview's company description;
     * returns null when both are missing.
     */
    fun stockDescription(stockDetails: StockDetails, instrumentOverview: InstrumentOverview): String? {
        return stockDetails.company.description ?: instrumentOverview.company?.description
    }

    /**
     * Stocks get no use-of-profits text, so that field stays null.
     */
    fun createStockInformation(instrument: InstrumentOverview, isFavorite: Boolean, description: String?): InstrumentModel.StockInformationUiModel {
        return instrumentEntry(instrument, description, isFavorite, null)
    }

    /**
     * Funds take their description from the overview's company and a localized profit type only
     * when fund info and its use of profits are both present.
     */
    fun createFundInformation(instrument: InstrumentOverview, isFavorite: Boolean): InstrumentModel.StockInformationUiModel {
        return instrumentEntry(
            instrument,
            instrument.company?.description,
            isFavorite,
            instrument.fundInfo?.useOfProfits?.let { profitType ->
                mapProfitTypeToString(profitType)
            }
        )
    }

    /**
     * The isFavorite argument is passed on unchanged as companyDescriptionShowMore.
     */
    private fun instrumentEntry(
        overview: InstrumentOverview,
        description: String?,
        isFavorite: Boolean,
        profitText: String?
    ) = InstrumentModel.StockInformationUiModel(
        isin = overview.isin,
        wkn = overview.wkn,
        companyDescription = description,
        tags = mapSearchTags(overview.tags),
        longName = overview.name,
        companyDescriptionShowMore = isFavorite,
        useOfProfit = profitText
    )

    /**
     * Sorts tags by type rank (attribute, country, sector, index, then any other type) and by name
     * within a rank. For example, sector "Tech", country "Germany" and attribute "Dividend" come
     * out as Dividend, Germany, Tech.
     */
    private fun mapSearchTags(list: List<CompanyTag>): List<SearchModel.Tag> {
        return list
            .sortedWith(compareBy({ tag ->
                when (tag.type) {
                    "attribute" -> 1
                    "country" -> 2
                    "sector" -> 3
                    "index" -> 4
                    else -> 5
                }
            }, { it.name }))
            .map { tag ->
                SearchModel.Tag(
                    id = tag.id,
                    name = tag.name,
                    section = tag.type
                )
            }
    }

    /**
     * The when is exhaustive over the profit types, so a new enum value fails to compile until it
     * gets a string here.
     */
    private fun mapProfitTypeToString(type: FundInfo.ProfitType): String =
        when (type) {
            FundInfo.ProfitType.ACCUMULATING -> resources.getString(R.string.instrument_information_profit_type_accumulating)
            FundInfo.ProfitType.DISTRIBUTING -> resources.getString(R.string.instrument_information_profit_type_distributing)
        }

    /**
     * Builds the derivative information rows as resource-id to text. Any entry whose value ends up
     * null or empty is removed, so optional facts such as cap, strike or trading hours simply
     * leave no row.
     */
    private fun mapTitleToValueFor(
        overview: InstrumentOverview,
        info: DerivativeInfo
    ): Map<Int, Text> {
        val properties = info.properties

        // Trading hours come from the first exchange only; an empty exchange list throws
        // NoSuchElementException here.
        val tradingTime = overview.exchanges.first().tradingTime

        // Strike is hidden for knock-out products and vanilla warrants by mapping it to null,
        // which the filter below then drops.
        val strike = when (info.productGroupType) {
            DerivativeInfo.ProductGroupType.KNOCK_OUT_PRODUCT, DerivativeInfo.ProductGroupType.VANILLA_WARRANT -> null
            else -> properties.strike
        }

        // mapOf keeps insertion order, which is the row order on screen; each key may appear once,
        // since a repeated key would overwrite the earlier value.
        return mapOf(
            R.string.instrument_derivative_info_product_title to info.productCategoryName,
            R.string.instrument_derivative_info_type_title to info.properties.optionType.getStringFor(),
            R.string.instrument_derivative_info_isin_title to overview.isin,
            R.string.instrument_derivative_info_wkn_title to overview.wkn,
            R.string.instrument_derivative_info_underlying_title to info.underlying.name,
            R.string.instrument_derivative_info_currency_title to currencyTextFormatter.formatLong(properties.currency),
            R.string.instrument_derivative_info_settlement_title to properties.settlementType.getStringFor(),
            R.string.instrument_derivative_info_ratio_title to oneToFourFormatter.format(info.properties.size),
            R.string.instrument_derivative_info_strike_title to strike?.let { twoDecimalsFormatter.format(it) },
            R.string.instrument_derivative_info_cap_title to properties.cap?.let { twoDecimalsFormatter.format(it) },
            R.string.instrument_derivative_info_first_trading_day_title to dateFormatter.formatShortDate(properties.firstTradingDay.date),
            R.string.instrument_derivative_info_last_trading_day_title to if (info.properties.expiry != DerivativeInfo.EndDate.OpenEnd)
                info.properties.lastTradingDay.getLastTradingDayText()
            else null,
            R.string.instrument_derivative_info_expiry_title to info.properties.expiry.getLastTradingDayText(),
            R.string.instrument_derivative_info_trading_hours_title to tradingTime?.let {
                // The from and to values are read as milliseconds after midnight, so 28,800,000
                // and 64,800,000 become 8:00 and 18:00 in the formatter's short time style.
                val start = it.from.formatHourMinutes()
                val end = it.to.formatHourMinutes()
                "$start - $end"
            }
        )
            .filterValues { it?.isNotEmpty() == true }
            .mapValues {
                Text.string(it.value!!)
            }
    }

    /**
     * Option types other than long, short, put and call yield null, so the type row disappears for
     * them.
     */
    private fun DerivativeInfo.OptionType.getStringFor() = when (this) {
        DerivativeInfo.OptionType.LONG -> getString(R.string.instrument_derivative_info_long)
        DerivativeInfo.OptionType.SHORT -> getString(R.string.instrument_derivative_info_short)
        DerivativeInfo.OptionType.PUT -> getString(R.string.instrument_derivative_info_put)
        DerivativeInfo.OptionType.CALL -> getString(R.string.instrument_derivative_info_call)
        else -> null
    }

    /**
     * An open end shows the localized "open end" text; a concrete date uses the short date format.
     * Open-end products skip the last-trading-day row above but still show this text as expiry.
     */
    private fun DerivativeInfo.EndDate.getLastTradingDayText(): String = when (this) {
        DerivativeInfo.EndDate.OpenEnd -> getString(R.string.instrument_derivative_info_open_end)
        is DerivativeInfo.EndDate.Date -> dateFormatter.formatShortDate(this.yearMonthDay.date)
    }

    /**
     * Each settlement type maps to its own string; the when covers all three values.
     */
    private fun DerivativeInfo.SettlementType.getStringFor() = when (this) {
        DerivativeInfo.SettlementType.PAYMENT -> getString(R.string.instrument_derivative_info_settlement_payment)
        DerivativeInfo.SettlementType.PAYMENT_OR_STOCK -> getString(R.string.instrument_derivative_info_settlement_payment_or_stock)
        DerivativeInfo.SettlementType.PAYMENT_OR_FUND -> getString(R.string.instrument_derivative_info_settlement_payment_or_fund)
    }

    /**
     * Resets a calendar for today in the default time zone to midnight, then adds the value as
     * milliseconds, so only the time of day matters for the formatted result.
     */
    private fun Long.formatHourMinutes(): String = Calendar.getInstance().apply {
        set(Calendar.HOUR, 0)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        // The Long is narrowed to Int before it is added.
        add(Calendar.MILLISECOND, this@formatHourMinutes.toInt())
    }.time.let {
        dateFormatter.formatShortTime(it)
    }

    /**
     * The buy/sell bar counts as "bought" only when a portfolio position exists and the screen is
     * not a savings plan. The trend colour defaults to upward when no chart history is present.
     */
    fun mapButtonBarEntry(
        portfolioList: Optional<PortfolioCompactPosition>,
        aggregatedHistory: java.util.Optional<TRChartData>,
        instrumentScreenType: InstrumentScreenType
    ): InstrumentModel.ButtonBarEntry {
        val isSavingsPlan = instrumentScreenType == InstrumentScreenType.SavingsPlan
        val isBought = portfolioList.toNullable() != null && !isSavingsPlan
        val isNotSavingsPlan = !isSavingsPlan
        val lastChartData =
            aggregatedHistory.map { it.isUpwardTrend }.orElse(true)
        return InstrumentModel.ButtonBarEntry(isNotSavingsPlan, isBought, lastChartData, isSavingsPlan)
    }

    /**
     * The initial bar before any data has loaded: never bought and trend assumed upward.
     */
    fun startingButton(instrumentScreenType: InstrumentScreenType): InstrumentModel.ButtonBarEntry {
        val isSavingsPlan = instrumentScreenType == InstrumentScreenType.SavingsPlan
        return InstrumentModel.ButtonBarEntry(!isSavingsPlan, false, true, isSavingsPlan)
    }

    /**
     * Only the one-day range passes the previous close as a reference line; one-day and five-day
     * ranges draw as a growing chart, while longer ranges do neither.
     */
    fun translateAggregateHistory(
        aggregateHistory: AggregateHistory,
        tickerData: Ticker,
        chartRange: ChartRange
    ): TRChartData {
        val isOneDayOrFiveDays = chartRange is ChartRange.OneDay || chartRange is ChartRange.FiveDays
        val previousClose = if (chartRange is ChartRange.OneDay) {
            tickerData.pre.price
        } else {
            null
        }
        return aggregateHistory.translateToChartData(
            previousClose = previousClose,
            showGrowingChart = isOneDayOrFiveDays
        )
    }

    /**
     * Returns null when neither a target price nor usable recommendation percentages exist; a
     * recommendation total of zero counts as unusable.
     */
    fun mapInstrumentAnalyst(analystRating: StockDetails.AnalystRating): InstrumentModel.InstrumentAnalysisUiModel? {
        val targetPrice = analystRating.targetPrice?.mapTargetPrice()
        val analysisPercentages = analystRating.recommendations?.mapAnalysisPercentages()
        return if (analysisPercentages != null || targetPrice != null) {
            InstrumentModel.InstrumentAnalysisUiModel(targetPrice, analysisPercentages)
        } else {
            null
        }
    }

    /**
     * The average target is formatted without the euro suffix, while high and low carry it.
     */
    private fun StockDetails.TargetPrice.mapTargetPrice() = InstrumentModel.InstrumentAnalysisUiModel.TargetPrice(
        average = twoDecimalsFormatter.format(average),
        highest = twoDecimalsFormatterInEuro.format(high),
        lowest = twoDecimalsFormatterInEuro.format(low)
    )

    /**
     * Shares are computed against total. For example, buy 6, hold 3, sell 1 with total 10 gives
     * 0.6, 0.3 and 0.1, shown as 60, 30 and 10 percent with "10" analysts. Each value is rounded
     * on its own, so the shown numbers need not add up to 100.
     */
    private fun StockDetails.Recommendation.mapAnalysisPercentages(): InstrumentModel.InstrumentAnalysisUiModel.AnalysisPercentages? {
        // A zero total would divide by zero, so no percentages are produced then.
        if (total == 0) return null
        val buyPercent = aggregatedBuy.dividedBy(total)
        val holdPercent = hold.dividedBy(total)
        val sellPercent = aggregatedSell.dividedBy(total)

        val buyPercentString = buyPercent.formatDoubleToPercentage()
        val holdPercentString = holdPercent.formatDoubleToPercentage()
        val sellPercentString = sellPercent.formatDoubleToPercentage()

        val bottomString: String = (total.toLong()).toBigDecimal().let(noDecimalsFormatter::format)

        return InstrumentModel.InstrumentAnalysisUiModel.AnalysisPercentages(
            buy = InstrumentModel.InstrumentAnalysisUiModel.AnalysisPercentages.ProgressAndValue(
                buyPercent,
                buyPercentString
            ),
            hold = InstrumentModel.InstrumentAnalysisUiModel.AnalysisPercentages.ProgressAndValue(
                holdPercent,
                holdPercentString
            ),
            sell = InstrumentModel.InstrumentAnalysisUiModel.AnalysisPercentages.ProgressAndValue(
                sellPercent,
                sellPercentString
            ),
            numberOfAnalysts = bottomString
        )
    }

    /**
     * Floating-point division, so integer truncation does not turn every share into 0.
     */
    private fun Int.dividedBy(total: Int): Double = (this.toDouble() / total)

    /**
     * The product goes through its decimal string form, so the BigDecimal matches the shortest
     * printed double rather than its exact binary value, and is then shown with no decimals.
     */
    private fun Double.formatDoubleToPercentage(): String =
        (this * 100).toString().toBigDecimal()
            .let(noDecimalsFormatterInPercentage::format)

    /**
     * Same conversion with two decimals; a weightage of 0.1234 becomes 12.34 before the percent
     * suffix.
     */
    private fun Double.formatDoubleToPercentageWithTwoDecimals(): String =
        (this * 100).toString().toBigDecimal()
            .let(twoDecimalsFormatterInPercentage::format)

    /**
     * The injected Clock supplies "now", so the start state can be checked against a fixed time.
     * hasStarted is true only strictly after the call timestamp, and false at the exact same
     * instant.
     */
    fun mapToEarningsCallUiModel(
        earningsCall: StockDetails.Company.EarningsCall,
        currentDate: Clock
    ): InstrumentModel.EarningsCallUiModel {
        val timeString = dateFormatter.formatShortTime(earningsCall.timestamp)
        val isFinished = LocalDateTime.now(currentDate).isAfter(earningsCall.timestamp)

        return InstrumentModel.EarningsCallUiModel(
            title = earningsCall.title,
            time = timeString,
            webcastUrl = earningsCall.webcastUrl,
            hasStarted = isFinished
        )
    }

    /**
     * Only vanilla warrants, factor certificates and knock-out products get an entry; options of
     * any other product type are dropped. Counts are shown with no decimals.
     */
    fun mapToDerivativeOptionUiModel(derivativeOptions: List<DerivativeOption>): List<InstrumentModel.DerivativeOptionUiModel> =
        derivativeOptions.mapNotNull { derivativeOption ->
            val title = when (derivativeOption.productType) {
                DerivativeInfo.ProductGroupType.VANILLA_WARRANT -> Text.string(R.string.derivative_product_category_vanilla)
                DerivativeInfo.ProductGroupType.FACTOR_CERTIFICATE -> Text.string(R.string.derivative_product_category_factor)
                DerivativeInfo.ProductGroupType.KNOCK_OUT_PRODUCT -> Text.string(R.string.derivative_product_category_knockout)
                else -> null
            }

            title?.let {
                val count: BigDecimal = derivativeOption.count.toLong().toBigDecimal()

                InstrumentModel.DerivativeOptionUiModel(it, derivativeOption.productType, noDecimalsFormatter.format(count))
            }
        }

    /**
     * Derivative trading metrics are built entirely by the derivative metrics mapper.
     */
    fun createDerivativeTradingMetrics(derivativeInfo: DerivativeInfo, ticker: Ticker): InstrumentModel.DerivativeTradingMetrics {
        return derivativesMetricsMapper.createDerivativeTradingMetrics(derivativeInfo, ticker)
    }

    /**
     * Distributing ETFs get a payout graph with a "show more" button that is always present, or
     * null when there are no distributions. Accumulating ETFs get a fixed info model, and
     * no-income or unknown policies show nothing.
     */
    fun mapDistributions(
        distributionType: EtfDetails.DistributionPolicy,
        distributions: List<PayoutItem>,
        lastSelectedDisplayMode: InstrumentModel.PayoutDisplayMode
    ): InstrumentModel.DistributionUiModel? {
        return when (distributionType) {
            EtfDetails.DistributionPolicy.DISTRIBUTING -> mapPayoutGraphModel(
                distributions,
                lastSelectedDisplayMode,
                R.string.instruments_etfs_distribution_title
            )?.let {
                InstrumentModel.DistributionUiModel.GraphUiModel(it, ShowMoreUiModel.ShowMore(Text.string(R.string.show_more_button_title)))
            }
            EtfDetails.DistributionPolicy.ACCUMULATING -> InstrumentModel.DistributionUiModel.AccumulatingInfoUiModel
            EtfDetails.DistributionPolicy.NO_INCOME, EtfDetails.DistributionPolicy.UNKNOWN -> null
        }
    }

    /**
     * Returns null when there are no dividends; the "show more" button appears only while the
     * dividends feature flag is on.
     */
    fun mapDividends(dividends: List<PayoutItem>, lastSelectedDisplayMode: InstrumentModel.PayoutDisplayMode): InstrumentModel.DividendsUiModel? {
        val rawDividendsUiModel = mapPayoutGraphModel(dividends, lastSelectedDisplayMode, R.string.instruments_stocks_dividends_title) ?: return null

        val showMoreUiModel = if (featureFlagProvider.isFeatureEnabled(FeatureFlagDividendsShowMore.INSTANCE)) {
            ShowMoreUiModel.ShowMore(Text.string(R.string.show_more_button_title))
        } else {
            ShowMoreUiModel.NothingToShowMore
        }

        return InstrumentModel.DividendsUiModel(rawDividendsUiModel, showMoreUiModel)
    }

    /**
     * Returns null for an empty list. Otherwise only the first five items in the given order are
     * used. Bars are scaled against the min and max of those five, and the display mode falls back
     * when the remembered one is not offered.
     */
    private fun mapPayoutGraphModel(
        list: List<PayoutItem>,
        mode: InstrumentModel.PayoutDisplayMode,
        stringId: Int
    ): InstrumentModel.PayoutGraphUiModel? {
        if (list.isEmpty()) return null

        val payouts = list.take(5)

        // The non-null assertions cannot fail because the list was checked to be non-empty. Min
        // and max are rounded the same way as each entry so equal values compare equal later.
        val minPayoutDouble = payouts.minByOrNull { it.perShare }!!.perShare.roundTwoDecimal().toDouble()
        val maxPayoutDouble = payouts.maxByOrNull { it.perShare }!!.perShare.roundTwoDecimal().toDouble()

        // Yields are multiplied by 100 to become percentages. This lazy sequence is evaluated
        // again by each of min, max and count below.
        val yieldsInPercentage = payouts.asSequence()
            .mapNotNull { it.perYield }
            .map { it.multiply(BigDecimal.valueOf(100)) }
        val minYieldDouble = yieldsInPercentage.minOrNull()?.roundTwoDecimal()?.toDouble()
        val maxYieldDouble = yieldsInPercentage.maxOrNull()?.roundTwoDecimal()?.toDouble()

        val displayModes = yieldsInPercentage.getAvailablePayoutDisplayModes()
        // Keeps the previously selected mode if it is still offered. Otherwise it uses the first
        // mode, which is share when no item has a yield.
        val selectedDisplayMode = displayModes.find { it == mode } ?: displayModes.first()

        return InstrumentModel.PayoutGraphUiModel(
            title = Text.string(stringId),
            payouts = payouts.map {
                mapPayoutGraphEntityModel(it, minPayoutDouble, maxPayoutDouble, minYieldDouble, maxYieldDouble)
            },
            displayMode = selectedDisplayMode,
            possibleDisplayModes = displayModes
        )
    }

    /**
     * Builds one bar entry. For per-share payouts of 0.50, 1.00 and 0.75, the bars become 0.05,
     * 1.0 and 0.05 + 0.95 × 0.25 / 0.5 = 0.525. The yield bar is null when this item or the whole
     * set lacks yields.
     */
    private fun mapPayoutGraphEntityModel(
        item: PayoutItem,
        minPayoutDouble: Double,
        maxPayoutDouble: Double,
        minYieldDouble: Double?,
        maxYieldDouble: Double?
    ): InstrumentModel.PayoutGraphEntryUiModel {
        val roundedPerShare = item.perShare.roundTwoDecimal()
        // Rounding before scaling matches how min and max were rounded, so the exact equality
        // checks in the scaling function pick out the extremes.
        val progress = roundedPerShare.toDouble().calculateDividendPercentage(minPayoutDouble, maxPayoutDouble)

        val roundedYield = item.perYield?.multiply(BigDecimal.valueOf(100))?.roundTwoDecimal()
        val progressYield =
            if (roundedYield != null && minYieldDouble != null && maxYieldDouble != null) {
                roundedYield.toDouble().calculateDividendPercentage(
                    minYieldDouble,
                    maxYieldDouble
                )
            } else {
                null
            }

        return InstrumentModel.PayoutGraphEntryUiModel(
            payoutEntryUiModel = InstrumentModel.PayoutEntryUiModel(
                date = dateFormatter.formatShortMonthYear(item.paymentDate),
                perShareText = twoDecimalsFormatterInEuro.format(roundedPerShare),
                perYieldText = twoDecimalsFormatterInPercentage.format(roundedYield)
            ),
            perSharePercentage = progress,
            perYieldPercentage = progressYield
        )
    }

    // Scales the value linearly into 0.05..1.0 between the given minimum and maximum.
    private fun Double.calculateDividendPercentage(minDividendsShare: Double, maxDividendsShare: Double): Double {
        // The max check comes first, so when every value is equal (min equals max) the bar is full
        // at 1.0 and no division by zero is reached. The minimum gets 0.05 so it stays visible.
        return when {
            this == maxDividendsShare || this == maxDividendsShare && this == minDividendsShare -> 1.0
            this == minDividendsShare -> 0.05
            else -> 0.05 + 0.95 * (this - minDividendsShare) / (maxDividendsShare - minDividendsShare)
        }
    }

    /**
     * Offers only the share mode when no yields exist; with at least one yield every display mode
     * is offered.
     */
    private fun Sequence<BigDecimal>.getAvailablePayoutDisplayModes() =
        if (this.count() < 1) listOf(InstrumentModel.PayoutDisplayMode.SHARE) else InstrumentModel.PayoutDisplayMode.all()

    /**
     * Rounds half up to two decimals, so 1.235 becomes 1.24 and 1.234 becomes 1.23.
     */
    private fun BigDecimal.roundTwoDecimal(): BigDecimal {
        return this.setScale(2, RoundingMode.HALF_UP)
    }

    private fun getString(id: Int) = resources.getString(id)

    /**
     * Each stock event becomes one UI event in the given order; the result is null when the stock
     * has no events.
     */
    fun mapUpcomingEvents(details: StockDetails): InstrumentModel.UpcomingEventsEntity? {
        val events = details.event
            .map {
                mapToUpcomingEvent(it)
            }

        return InstrumentModel.UpcomingEventsEntity(
            events = events
        ).takeIf { events.isNotEmpty() }
    }

    /**
     * The day is the plain day-of-month number and the month is its short name in the default
     * locale, for example "Mar" in English.
     */
    private fun mapToUpcomingEvent(event: StockDetails.Event): InstrumentModel.Event {
        return InstrumentModel.Event(
            day = event.timestamp.dayOfMonth.toString(),
            title = event.title,
            month = event.timestamp.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
            hour = dateFormatter.formatShortTime(event.timestamp),
            description = event.description
        )
    }

    /**
     * Every similar stock gets its own price view model from the provider, keyed by its ISIN, plus
     * the names of its first two tags.
     */
    fun mapToSimilarStocksUiModel(
        similarStocks: List<StockDetails.SimilarStock>,
        viewModelProvider: SimilarStockPriceViewModelProvider
    ): List<InstrumentModel.SimilarStockUiModel> {
        return similarStocks.map {
            InstrumentModel.SimilarStockUiModel(
                isin = it.isin,
                name = it.name,
                viewModel = viewModelProvider.get(it.isin),
                tags = mapSimilarStockTags(it.tags)
            )
        }
    }

    private fun mapSimilarStockTags(tags: List<CompanyTag>): List<String> {
        return tags
            .take(2)
            .map {
                it.name
            }
    }

    /**
     * A null or empty list gives null. Otherwise all entries are kept, and the expandable list
     * first shows five of them.
     */
    fun mapToCommonBreakdownUiModel(list: List<EtfDetails.CommonBreakdownEntry>?, type: InstrumentModel.GraphicBreakdownUiModel.BreakdownType): InstrumentModel.CommonBreakdownUiModel? {
        if (list.isNullOrEmpty()) return null
        return list.map {
            mapToGraphicBreakdownUiModel(it, type)
        }.toExpandableList(5).let {
            InstrumentModel.CommonBreakdownUiModel(it)
        }
    }

    /**
     * The raw weightage drives the graphic, while its text is multiplied by 100 and shown with two
     * decimals.
     */
    private fun mapToGraphicBreakdownUiModel(commonBreakdown: EtfDetails.CommonBreakdownEntry, type: InstrumentModel.GraphicBreakdownUiModel.BreakdownType): InstrumentModel.GraphicBreakdownUiModel {
        val weightage = commonBreakdown.weightage.toDouble()
        return InstrumentModel.GraphicBreakdownUiModel(
            icon = commonBreakdown.icon,
            name = commonBreakdown.name,
            percentage = weightage,
            percentageText = weightage.formatDoubleToPercentageWithTwoDecimals(),
            type = type
        )
    }

    /**
     * The full list is kept; maxItemsToDisplay only sets how many items are shown before
     * expanding.
     */
    private fun <T> List<T>.toExpandableList(maxItemsToDisplay: Int): ExpandableList<T> {
        return ExpandableList(
            itemsToShow = maxItemsToDisplay,
            full = this
        )
    }

    /**
     * ETF focus is delegated even when details are null; the focus mapper has to handle that case.
     */
    fun createEtfFocusUiModel(instrument: InstrumentOverview, details: EtfDetails?, focusDescriptionOpen: Boolean): InstrumentModel.FocusUiModel {
        return focusMapper.createEtfFocusUiModel(instrument, details, focusDescriptionOpen)
    }

    /**
     * Crypto focus is only built when details exist; otherwise the section is null.
     */
    fun createCryptoFocusUiModel(instrument: InstrumentOverview, details: CryptoDetails?, focusOpen: Boolean): InstrumentModel.FocusUiModel? {
        return if (details != null) focusMapper.createCryptoFocusUiModel(instrument, details, focusOpen) else null
    }

    /**
     * Returns null for an empty breakdown. The "show all" button depends only on maxPageSize being
     * above five, not on how many items this page has.
     */
    fun mapToCompositionBreakdownUiModel(compositionBreakdown: List<CompositionBreakdownEntry>, maxPageSize: Int): InstrumentModel.CompositionBreakdownUiModel? {
        if (compositionBreakdown.isEmpty()) return null
        val showMoreUiModel = if (maxPageSize > 5) {
            ShowMoreUiModel.ShowMore(Text.string(R.string.show_all_button_title))
        } else {
            ShowMoreUiModel.NothingToShowMore
        }

        val items = compositionBreakdown.map {
            compositionItemMapper.mapCompositionItemToUiModel(it)
        }

        return InstrumentModel.CompositionBreakdownUiModel(
            items = items,
            showMore = showMoreUiModel
        )
    }

    /**
     * Each distribution policy maps to its own label; the when covers all four values.
     */
    private fun EtfDetails.DistributionPolicy.mapToText() = when (this) {
        EtfDetails.DistributionPolicy.ACCUMULATING -> Text.string(R.string.instruments_etfs_distributionpolicy_accumulating)
        EtfDetails.DistributionPolicy.DISTRIBUTING -> Text.string(R.string.instruments_etfs_distributionpolicy_distributing)
        EtfDetails.DistributionPolicy.NO_INCOME -> Text.string(R.string.instruments_etfs_distributionpolicy_no_income)
        EtfDetails.DistributionPolicy.UNKNOWN -> Text.string(R.string.instruments_etfs_distributionpolicy_unknown)
    }

    private fun EtfDetails.ReplicationMethod.mapToText() = when (this) {
        EtfDetails.ReplicationMethod.SYNTHETIC -> Text.string(R.string.instruments_etfs_methodology_synthetic)
        EtfDetails.ReplicationMethod.PHYSICAL -> Text.string(R.string.instruments_etfs_methodology_physical)
        EtfDetails.ReplicationMethod.OPTIMISED -> Text.string(R.string.instruments_etfs_methodology_optimised)
        EtfDetails.ReplicationMethod.REPLICATED -> Text.string(R.string.instruments_etfs_methodology_replicated)
        EtfDetails.ReplicationMethod.SAMPLED -> Text.string(R.string.instruments_etfs_methodology_sampled)
        EtfDetails.ReplicationMethod.SWAP -> Text.string(R.string.instruments_etfs_methodology_swap)
        EtfDetails.ReplicationMethod.UNKNOWN -> Text.string(R.string.instruments_etfs_methodology_unknown)
    }

    /**
     * NONE and OTHER share the same "none" label; every other interval has its own string.
     */
    private fun EtfDetails.RebalancingInterval.mapToText() = when (this) {
        EtfDetails.RebalancingInterval.AD_HOC -> Text.string(R.string.instruments_etfs_interval_ad_hoc)
        EtfDetails.RebalancingInterval.ANNUAL -> Text.string(R.string.instruments_etfs_interval_annual)
        EtfDetails.RebalancingInterval.SEMI_ANNUAL -> Text.string(R.string.instruments_etfs_interval_semi_annual)
        EtfDetails.RebalancingInterval.QUARTERLY -> Text.string(R.string.instruments_etfs_interval_quarterly)
        EtfDetails.RebalancingInterval.MONTHLY -> Text.string(R.string.instruments_etfs_interval_monthly)
        EtfDetails.RebalancingInterval.NONE -> Text.string(R.string.instruments_etfs_interval_none)
        EtfDetails.RebalancingInterval.OTHER -> Text.string(R.string.instruments_etfs_interval_none)
        EtfDetails.RebalancingInterval.UP_TO_4X_PER_YEAR -> Text.string(R.string.instruments_etfs_interval_up_to_4x_per_year)
        EtfDetails.RebalancingInterval.UNKNOWN -> Text.string(R.string.instruments_etfs_interval_unknown)
    }

    /**
     * Checks in order: funds always get the ETF text, then crypto gets its text only while the
     * crypto flag is on, then non-fund instruments in Austria get the Austrian text. Everything
     * else gets the link disclaimer built from a format string, the exchange name and a link text
     * with its URL. A crypto instrument in Austria with the flag off therefore gets the Austrian
     * text.
     */
    fun mapDisclaimerUiModel(instrumentType: InstrumentType, exchangeName: String, jurisdiction: Jurisdiction): InstrumentModel.DisclaimerUiModel {
        val regionIsAustria = jurisdiction.region == Region.AT && instrumentType != InstrumentType.FUND
        val isCryptoFlagEnabled = featureFlagProvider.isFeatureEnabled(FeatureFlagCrypto.INSTANCE)

        return when {
            instrumentType == InstrumentType.FUND -> InstrumentModel.DisclaimerUiModel.TextDisclaimer(Text.string(R.string.instrument_etf_disclaimer_text, exchangeName))
            isCryptoFlagEnabled && instrumentType == InstrumentType.CRYPTO ->
                InstrumentModel.DisclaimerUiModel.TextDisclaimer(Text.string(R.string.instrument_crypto_disclaimer_text, exchangeName))
            regionIsAustria -> InstrumentModel.DisclaimerUiModel.TextDisclaimer(Text.string(R.string.instrument_disclaimer_at_text, exchangeName))
            else -> InstrumentModel.DisclaimerUiModel.LinkDisclaimer(
                R.string.instrument_disclaimer_text_format,
                Text.string(exchangeName),
                Text.string(R.string.instrument_disclaimer_text_sap_argument),
                Text.string(R.string.instrument_disclaimer_text_sap_url)
            )
        }
    }
}
