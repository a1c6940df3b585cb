package de.lanrovo.app.ui.instrument.controller

import android.content.res.Resources
import android.view.View

import com.airbnb.epoxy.Carousel

import de.lanrovo.app.R
import de.lanrovo.app.ui.instrument.controller.listmodels.AccumulatingMessageEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.BreakdownGraphEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.CreateSavingsPlanEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.EarningsCallEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.HeaderTitleEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.InformationCellEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.InstrumentButtonBarModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.InstrumentCarouselModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.InstrumentCompositionEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.InstrumentDerivativeOptionEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.InstrumentHeaderModel
import de.lanrovo.app.ui.instrument.controller.listmodels.InstrumentHeaderModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.InstrumentInfoTextModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.InstrumentKnockedOutEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.InstrumentPositionPerformanceEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.InstrumentWarningMessageEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.PayoutGraphEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.ShowMoreButtonEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.SingleLineInformationCellEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.StockInformationEpoxyModel
import de.lanrovo.app.ui.instrument.controller.listmodels.StockInformationEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.analysis.InstrumentAnalysisEpoxyGroup
import de.lanrovo.app.ui.instrument.controller.listmodels.derivatives.DerivativeMetricsEpoxyGroup
import de.lanrovo.app.ui.instrument.controller.listmodels.derivatives.InstrumentUnderlyingEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.focus.InstrumentFocusEpoxyGroup
import de.lanrovo.app.ui.instrument.controller.listmodels.focus.InstrumentFocusParagraphEpoxyModel
import de.lanrovo.app.ui.instrument.controller.listmodels.metrics.InstrumentMetricCellEpoxyModel
import de.lanrovo.app.ui.instrument.controller.listmodels.metrics.InstrumentMetricCellEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.metrics.InstrumentMetricRangeEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.news.InstrumentNewsModel
import de.lanrovo.app.ui.instrument.controller.listmodels.news.InstrumentNewsModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.news.InstrumentNewsMoreButtonModel
import de.lanrovo.app.ui.instrument.controller.listmodels.news.InstrumentNewsMoreButtonModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.peerperformance.PeerPerformanceEpoxyModelGroup
import de.lanrovo.app.ui.instrument.controller.listmodels.similarstocks.SimilarStocksEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.upcomingevents.UpcomingEventEpoxyModel_
import de.lanrovo.app.ui.views.chart.ChartModel
import de.lanrovo.app.ui.views.chart.ChartModel_
import de.lanrovo.app.ui.views.chart.tabbed.entities.TRTabbedChartViewTabModel
import de.lanrovo.app.ui.views.epoxy.DefaultDividerModel_
import de.lanrovo.app.ui.views.epoxy.DefaultDividerWithoutMarginModel_
import de.lanrovo.app.ui.views.epoxy.SectionBarDividerModel_
import de.lanrovo.app.ui.views.epoxy.SpaceEpoxyViewModel_
import de.lanrovo.app.ui.views.orders.OpenOrderCellEntryEpoxyModel
import de.lanrovo.app.ui.views.orders.OpenOrderCellEntryEpoxyModel_
import de.lanrovo.app.ui.views.savingsplans.SavingsPlanEpoxyModel_
import de.lanrovo.app.ui.views.textview.PerformanceTagView
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.presentation.models.ExpandableList
import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.models.TRChartData
import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel
import de.lanrovo.presentation.viewmodels.instrument.InstrumentHeaderViewModelContract
import de.lanrovo.presentation.viewmodels.instrument.InstrumentUnderlyingEntryViewModelContract
import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModelContract
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel
import de.lanrovo.presentation.viewmodels.instrument.position.InstrumentPositionPerformanceViewModelContract
import de.lanrovo.presentation.viewmodels.orders.OrderEntry
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel

import java.util.Optional

class InstrumentController(private val resources: Resources) : TREpoxyController() {

    var headerEntryViewModel: InstrumentHeaderViewModelContract? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var onMoreButtonClickListener: InstrumentNewsMoreButtonModel.OnMoreButtonClickListener? = null

    var onNewsEntryClickListener: InstrumentNewsModel.OnNewsEntryClickListener? = null

    var onChangeHeaderPerformanceListener: PerformanceTagView.PerformanceTagChangeListener? = null

    var onChangePositionPerformanceListener: PerformanceTagView.PerformanceTagChangeListener? = null

    var buttonBarEntry: InstrumentModel.ButtonBarEntry? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var chartData: TRChartData? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var chartSelectedPosition: Int? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var warningMessage: Optional<String> = Optional.empty()

    var underlyingEntry: InstrumentUnderlyingEntryViewModelContract? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var instrumentPositionEntry: InstrumentPositionPerformanceViewModelContract? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var compositionBreakdown: Optional<InstrumentModel.CompositionBreakdownUiModel> = Optional.empty()
        set(value) {
            field = value
            requestModelBuild()
        }

    var stockInformationEntry: InstrumentModel.StockInformationUiModel? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var derivativeInformationEntry: InstrumentModel.InformationSectionUiModel? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var onBuyButtonClickListener: View.OnClickListener? = null

    var onSellButtonClickListener: View.OnClickListener? = null

    var derivativeOptions: List<InstrumentModel.DerivativeOptionUiModel> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var earningsCallEntity: Optional<InstrumentModel.EarningsCallUiModel> = Optional.empty()
        set(value) {
            field = value
            requestModelBuild()
        }

    var earningsCallOpenSteamCallback: (url: String) -> Unit = {}

    var openOrders: InstrumentModel.OpenOrders? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var showKnockedOutInfo: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var stockDividends: Optional<InstrumentModel.DividendsUiModel> = Optional.empty()
        set(value) {
            field = value
            requestModelBuild()
        }

    var etfDistribution: Optional<InstrumentModel.DistributionUiModel> = Optional.empty()
        set(value) {
            field = value
            requestModelBuild()
        }

    var newsList: InstrumentModel.NewsList? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var similarStocks: List<InstrumentModel.SimilarStockUiModel> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var showMoreOrdersCallback: () -> Unit = {}

    var savingsPlanEntry: InstrumentViewModelContract.SavingsPlanEntry? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var savingsPlanClickCallback: (id: String) -> Unit = {}

    var createSavingsPlanClickCallback: () -> Unit = {}

    var createSavingsPlanButtonEntry: InstrumentModel.CreateSavingsPlanEntry? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var onCreateSavingsPlanButtonClickListener: View.OnClickListener? = null

    var peerPerformanceEntity: InstrumentModel.PeerPerformanceEntity? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var upcomingEventsEntity: Optional<InstrumentModel.UpcomingEventsEntity> = Optional.empty()
        set(value) {
            field = value
            requestModelBuild()
        }

    var derivativeMetricsEntry: InstrumentModel.DerivativeTradingMetrics? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var derivativeOptionCallback: (DerivativeInfo.ProductGroupType) -> Unit = {}

    var coreData: InstrumentModel.CoreDataUiModel? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var instrumentType: InstrumentType? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var disclaimerUiModel: InstrumentModel.DisclaimerUiModel? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var dividendsDisplayModeCallback: (displayMode: InstrumentModel.PayoutDisplayMode) -> Unit = {}

    var distributionDisplayModeCallback: (displayMode: InstrumentModel.PayoutDisplayMode) -> Unit = {}

    var sectorBreakdown: Optional<InstrumentModel.CommonBreakdownUiModel> = Optional.empty()
        set(value) {
            field = value
            requestModelBuild()
        }

    var countryBreakdown: Optional<InstrumentModel.CommonBreakdownUiModel> = Optional.empty()
        set(value) {
            field = value
            requestModelBuild()
        }

    var metricsUiModel: InstrumentModel.MetricsUiModel? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var chartTabEntries: List<TRTabbedChartViewTabModel> = ArrayList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var instrumentAnalysis: Optional<InstrumentModel.InstrumentAnalysisUiModel> = Optional.empty()
        set(value) {
            field = value
            requestModelBuild()
        }

    var onMoreInformationClickListener: StockInformationEpoxyModel.OnMoreClickListener? = null

    var onMoreFocusParagraphClickListener: InstrumentFocusParagraphEpoxyModel.OnMoreClickListener? = null

    var focus: Optional<InstrumentModel.FocusUiModel> = Optional.empty()
        set(value) {
            field = value
            requestModelBuild()
        }

    var onOpenOrderTimelineClickListener: OpenOrderCellEntryEpoxyModel.OpenTimelineDetailClickListener? = null

    var marketClosedClickListener: InstrumentHeaderModel.MarketClosedClickListener? = null

    var onSelectedChartEntryListener: ChartModel.SelectedChartEntryListener? = null

    var showMoreSectorBreakdownCallback: (title: Text) -> Unit = {}

    var showMoreCountryBreakdownCallback: (title: Text) -> Unit = {}

    var showMoreDividendsClickCallback: () -> Unit = {}

    var showMoreDistributionClickCallback: () -> Unit = {}

    var showMoreCompositionClickCallback: () -> Unit = {}

    var showMoreStockMetricsClickCallback: () -> Unit = {}

    var informationTagClickCallback: (tag: SearchModel.Tag) -> Unit = {}

    var sapLinkClickCallback: (link: String) -> Unit = {}

    var compositionItemClickCallback: (isin: String) -> Unit = {}

    var similarStockClickCallback: (isin: String) -> Unit = {}

    var knockOutInfoClickCallback: (link: String) -> Unit = {}

    var focusLinkClickCallback: (text: InstrumentModel.FocusUiModel.UrlText.FormatArg.LinkArg) -> Unit = {}

    private fun renderInformationCell(
        informationRow: InstrumentModel.InformationCell,
        longestEntry: String
    ) {
        InformationCellEpoxyModel_()
            .id("informationCell", "${informationRow.title}")
            .title(informationRow.title)
            .value(informationRow.value)
            .longestEntry(longestEntry)
            .addTo(this)
    }

    private fun renderSingleLineInformationCell(
        informationRow: InstrumentModel.InformationCell,
        longestEntry: String
    ) {
        SingleLineInformationCellEpoxyModel_()
            .id("resizeableInformationCell", "${informationRow.title}")
            .title(informationRow.title)
            .value(informationRow.value)
            .longestEntry(longestEntry)
            .addTo(this)
    }

    private fun renderButtonBar(buttonBarEntry: InstrumentModel.ButtonBarEntry) {
        InstrumentButtonBarModel_()
            .id("instrumentButtonBar")
            .upwardsTrend(buttonBarEntry.isUpwardsTrend)
            .showBuyButton(buttonBarEntry.isBuyButtonVisible)
            .showSellButton(buttonBarEntry.isSellButtonVisible)
            .showCreateSavingsPlanButton(buttonBarEntry.isCreateSavingsPlanVisible)
            .onBuyButtonClickListener(onBuyButtonClickListener)
            .onSellButtonClickListener(onSellButtonClickListener)
            .onCreateSavingsPlanButtonClickListener(onCreateSavingsPlanButtonClickListener)
            .addTo(this)
    }

    private fun renderEarningsCall(earningsCall: InstrumentModel.EarningsCallUiModel) {
        EarningsCallEpoxyModel_()
            .id("earningsCall")
            .title(earningsCall.title)
            .time(earningsCall.time)
            .hasUrl(earningsCall.webcastUrl != null)
            .hasStarted(earningsCall.hasStarted)
            .onClickListener {
                earningsCall.webcastUrl?.let {
                    earningsCallOpenSteamCallback(it)
                }
            }
            .addTo(this)
    }

    private fun renderPosition(positionViewModel: InstrumentPositionPerformanceViewModelContract) {
        InstrumentPositionPerformanceEpoxyModel_()
            .id("positions")
            .viewModel(positionViewModel)
            .onChangePerformanceListener(onChangePositionPerformanceListener)
            .addTo(this)
    }

    private fun showWarningMessage(warningMessage: String) {
        InstrumentWarningMessageEpoxyModel_()
            .id("warningMessage")
            .warningMessage(warningMessage)
            .addTo(this)
    }

    private fun renderOpenOrdersSection(openOrders: List<OrderEntry>, hasMoreToShow: Boolean) {
        if (openOrders.isEmpty()) {
            return
        }
        openOrders.forEach { entry ->
            OpenOrderCellEntryEpoxyModel_()
                .id("orderManagerEntry", entry.orderId)
                .viewModel(entry.entryContract)
                .onOpenTimelineDetailClickListener(onOpenOrderTimelineClickListener)
                .addTo(this)
        }
        if (hasMoreToShow) {
            ShowMoreButtonEpoxyModel_()
                .id("openOrdersShowMore")
                .title(Text.string(R.string.show_all_button_title))
                .onShowMoreClickedListener(showMoreOrdersCallback)
                .addTo(this)
        }
    }

    private fun getLongestEntry(rows: List<InstrumentModel.InformationCell>): String =
        rows.map { it.title.resolve(resources) }.maxByOrNull { it.length } ?: LONGEST_ENTRY_PLACEHOLDER

    private fun renderInformationSection(rows: List<InstrumentModel.InformationCell>) {
        val longestEntry = getLongestEntry(rows)
        rows.forEach {
            when (it.type) {
                InstrumentModel.InformationCell.CellType.MULTILINE -> renderInformationCell(it, longestEntry)
                InstrumentModel.InformationCell.CellType.SINGLE_LINE_RESIZE -> renderSingleLineInformationCell(it, longestEntry)
                else -> {}
            }
        }
    }

    private fun renderDisclaimer(uiModel: InstrumentModel.DisclaimerUiModel) {
        InstrumentInfoTextModel_()
            .id("instrumentGeneralInfoText")
            .uiModel(uiModel)
            .onSapLinkClickListener(sapLinkClickCallback)
            .addTo(this)
    }

    private fun renderStockInformation(stockInfo: InstrumentModel.StockInformationUiModel) {
        StockInformationEpoxyModel_()
            .id("instrumentInformation")
            .companyDescription(stockInfo.companyDescription)
            .tags(stockInfo.tags)
            .isin(stockInfo.isin)
            .wkn(stockInfo.wkn)
            .longName(stockInfo.longName)
            .showFullText(stockInfo.companyDescriptionShowMore)
            .profitType(stockInfo.useOfProfit)
            .onMoreClickListener(onMoreInformationClickListener)
            .onTagClickCallback(informationTagClickCallback)
            .addTo(this)

        DefaultDividerWithoutMarginModel_()
            .id("instrumentInformationDivider")
            .addTo(this)
    }

    private fun renderDerivativeInformation(derivativeInformation: InstrumentModel.InformationSectionUiModel) {
        HeaderTitleEpoxyModel_()
            .id("derivativeInformationTitle")
            .title(Text.string(R.string.instrument_description_title))
            .addTo(this)

        SpaceEpoxyViewModel_()
            .id("derivativeInformationSpacing")
            .spacing(R.dimen.spacing_S)
            .addTo(this)

        renderInformationSection(derivativeInformation.rows)

        DefaultDividerModel_()
            .id("derivativeInformationDivider")
            .addTo(this)
    }

    private fun renderUnderlyingInstrument(viewModel: InstrumentUnderlyingEntryViewModelContract) {
        InstrumentUnderlyingEpoxyModel_()
            .id("derivativeUnderlying")
            .viewModel(viewModel)
            .addTo(this)

        DefaultDividerWithoutMarginModel_()
            .id("instrumentUnderlyingDivider")
            .addTo(this)
    }

    private fun renderDerivativeOption(derivativeOptions: List<InstrumentModel.DerivativeOptionUiModel>) {
        HeaderTitleEpoxyModel_()
            .id("derivativeOptionHeader")
            .title(Text.string(R.string.instruments_stocks_derivatives_title))
            .addTo(this)

        derivativeOptions.forEach { derivativeOption ->
            InstrumentDerivativeOptionEpoxyModel_()
                .id("instrumentDerivativeOption", derivativeOption.groupType.toString())
                .productType(derivativeOption.category)
                .count(derivativeOption.count)
                .onClickListener { derivativeOptionCallback(derivativeOption.groupType) }
                .addTo(this)
        }

        renderSectionBottomDividerWithSpacing(
            "derivativeOption",
            R.dimen.instrument_section_spacing_bottom
        )
    }

    private fun renderCompositionBreakdown(entry: InstrumentModel.CompositionBreakdownUiModel) {
        HeaderTitleEpoxyModel_()
            .id("compositionHeader")
            .title(Text.string(R.string.instruments_etfs_composition_title))
            .addTo(this)

        entry.items.forEachIndexed { index, item ->
            InstrumentCompositionEpoxyModel_()
                .apply {
                    id("instrumentComposition", item.isin ?: "withoutIsin$index")
                    name(item.name)
                    percentageValue(item.percentValue)
                    tagValues(item.tags)
                    tradable(item.tradable)
                    // Only items with an ISIN can be opened
                    item.isin?.let { isin ->
                        onClickListener { compositionItemClickCallback(isin) }
                    }
                    addTo(this@InstrumentController)
                }
        }

        val showMore = entry.showMore
        if (showMore is ShowMoreUiModel.ShowMore) {
            ShowMoreButtonEpoxyModel_()
                .id("compositionShowMore")
                .title(showMore.title)
                .onShowMoreClickedListener(showMoreCompositionClickCallback)
                .addTo(this)
        }

        renderSectionBottomDividerWithSpacing(
            "composition",
            R.dimen.instrument_section_spacing_bottom
        )
    }

    private fun renderAddSavingsPlanButtonEntry(entry: InstrumentModel.CreateSavingsPlanEntry) {
        CreateSavingsPlanEpoxyModel_()
            .id("createSavingsPlanBtn")
            .instrumentName(entry.instrumentName)
            .onClickListener { createSavingsPlanClickCallback() }
            .addTo(this)
    }

    private fun renderDerivativeMetrics(metrics: InstrumentModel.DerivativeTradingMetrics) {
        DerivativeMetricsEpoxyGroup(metrics).addTo(this)

        DefaultDividerWithoutMarginModel_()
            .id("derivativeTradingMetricsDivider")
            .addTo(this)
    }

    private fun renderCoreData(coreData: InstrumentModel.CoreDataUiModel) {
        HeaderTitleEpoxyModel_()
            .id("coreDataTitle")
            .title(coreData.title)
            .addTo(this)

        SpaceEpoxyViewModel_()
            .id("coreDataTopSpacing")
            .spacing(R.dimen.spacing_S)
            .addTo(this)

        renderInformationSection(coreData.rows)
    }

    private fun renderDividends(dividendsUiModel: InstrumentModel.DividendsUiModel) {
        renderPayoutGraph(
            dividendsUiModel.graphUiModel,
            dividendsUiModel.showMoreUiModel,
            dividendsDisplayModeCallback,
            showMoreDividendsClickCallback
        )
    }

    private fun renderDistribution(distributionUiModel: InstrumentModel.DistributionUiModel) {
        when (distributionUiModel) {
            is InstrumentModel.DistributionUiModel.GraphUiModel -> renderPayoutGraph(
                distributionUiModel.graphUiModel,
                distributionUiModel.showMoreUiModel,
                distributionDisplayModeCallback,
                showMoreDistributionClickCallback
            )
            is InstrumentModel.DistributionUiModel.AccumulatingInfoUiModel -> renderAccumulatingMessage()
        }
    }

    private fun renderAccumulatingMessage() {
        AccumulatingMessageEpoxyModel_()
            .id("accumulatingMessage")
            .addTo(this)

        DefaultDividerWithoutMarginModel_()
            .id("accumulatingDivider")
            .addTo(this)
    }

    private fun renderPayoutGraph(
        payoutGraph: InstrumentModel.PayoutGraphUiModel,
        showMore: ShowMoreUiModel,
        payoutDisplayModeCallback: (displayMode: InstrumentModel.PayoutDisplayMode) -> Unit,
        showMoreCallback: () -> Unit
    ) {
        PayoutGraphEpoxyModel_()
            .id("payoutGraph" + payoutGraph.title)
            .title(payoutGraph.title)
            .displayModeCallback(payoutDisplayModeCallback)
            .shownDisplayMode(payoutGraph.displayMode)
            .possibleDisplayModes(payoutGraph.possibleDisplayModes)
            .graphEntities(payoutGraph.payouts)
            .addTo(this)

        if (showMore is ShowMoreUiModel.ShowMore) {
            ShowMoreButtonEpoxyModel_()
                .id("payoutShowMore" + payoutGraph.title)
                .title(showMore.title)
                .onShowMoreClickedListener(showMoreCallback)
                .addTo(this)
        }

        renderSectionBottomDividerWithSpacing(
            "payout",
            R.dimen.instrument_section_spacing_bottom
        )
    }

    private fun renderPeerPerformance(performanceEntity: InstrumentModel.PeerPerformanceEntity) {
        PeerPerformanceEpoxyModelGroup(performanceEntity).addTo(this)
    }

    private fun renderSectorBreakdown(entry: InstrumentModel.CommonBreakdownUiModel) {
        renderBreakdown(
            entry.expandableList,
            R.string.instruments_etfs_sectors_title,
            InstrumentModel.GraphicBreakdownUiModel.BreakdownType.SECTOR,
            showMoreSectorBreakdownCallback,
        )
    }

    private fun renderCountryBreakdown(entry: InstrumentModel.CommonBreakdownUiModel) {
        renderBreakdown(
            entry.expandableList,
            R.string.instruments_etfs_countries_title,
            InstrumentModel.GraphicBreakdownUiModel.BreakdownType.COUNTRY,
            showMoreCountryBreakdownCallback,
        )
    }

    private fun renderBreakdown(
        entries: ExpandableList<InstrumentModel.GraphicBreakdownUiModel>,
        title: Int,
        breakdownType: InstrumentModel.GraphicBreakdownUiModel.BreakdownType,
        showMoreCallback: (title: Text) -> Unit,
    ) {
        HeaderTitleEpoxyModel_()
            .id("${breakdownType}BreakdownTitle")
            .title(Text.string(title))
            .addTo(this)

        SpaceEpoxyViewModel_()
            .id("${breakdownType}BreakdownTopSpacing")
            .spacing(R.dimen.spacing_S)
            .addTo(this)

        entries.truncated.forEachIndexed { index, graph ->
            BreakdownGraphEpoxyModel_()
                .id("${breakdownType}BreakdownGraph$index")
                .uiModel(graph)
                .addTo(this)
        }

        SpaceEpoxyViewModel_()
            .id("${breakdownType}BreakdownBottomSpacing")
            .spacing(R.dimen.spacing_S)
            .addTo(this)

        if (entries.hasMoreItems) {
            ShowMoreButtonEpoxyModel_()
                .id("${breakdownType}BreakdownShowMore")
                .title(Text.string(R.string.show_all_button_title))
                .onShowMoreClickedListener { showMoreCallback(Text.string(title)) }
                .addTo(this)
        }

        renderSectionBottomDividerWithSpacing(
            "$breakdownType",
            R.dimen.instrument_section_spacing_bottom
        )
    }

    private fun renderStockTradingMetrics(metricsUiModel: InstrumentModel.MetricsUiModel) {
        HeaderTitleEpoxyModel_()
            .id("metricsHeaderTitle")
            .title(metricsUiModel.title)
            .addTo(this)

        metricsUiModel.rows.forEachIndexed { index, metricRow ->
            if (metricRow is InstrumentModel.MetricsUiModel.MetricRow.RangeRow) {
                InstrumentMetricRangeEpoxyModel_()
                    .id("metricRow$index")
                    .labelText(metricRow.label)
                    .rangeIsUpwardsTrend(metricRow.isUpwardsTrend)
                    .rangeMin(metricRow.min)
                    .rangeMinFormatted(metricRow.minFormatted)
                    .rangeMax(metricRow.max)
                    .rangeMaxFormatted(metricRow.maxFormatted)
                    .lastPrice(metricRow.lastPrice)
                    .addTo(this)
            } else if (metricRow is InstrumentModel.MetricsUiModel.MetricRow.ValueRow) {
                InstrumentMetricCellEpoxyModel_()
                    .id("metricRow$index")
                    .firstMetric(
                        InstrumentMetricCellEpoxyModel.Metric(metricRow.firstMetric.title, metricRow.firstMetric.value)
                    )
                    .secondMetric(
                        metricRow.secondMetric?.let {
                            InstrumentMetricCellEpoxyModel.Metric(
                                it.title,
                                it.value
                            )
                        }
                    )
                    .addTo(this)
            }
        }

        val showMoreUiModel = metricsUiModel.showMoreUiModel
        if (showMoreUiModel is ShowMoreUiModel.ShowMore) {
            ShowMoreButtonEpoxyModel_()
                .id("showMoreMetricsButton")
                .title(showMoreUiModel.title)
                .onShowMoreClickedListener(showMoreStockMetricsClickCallback)
                .addTo(this)
        }

        SpaceEpoxyViewModel_()
            .id("instrumentStockMetricsBottomSpacing")
            .spacing(R.dimen.instrument_section_spacing_bottom)
            .addTo(this)

        DefaultDividerWithoutMarginModel_()
            .id("stockTradingMetricsDivider")
            .addTo(this)
    }

    private fun renderFocus(focusUiModel: InstrumentModel.FocusUiModel) {
        InstrumentFocusEpoxyGroup(
            focusUiModel,
            onMoreFocusParagraphClickListener,
            focusLinkClickCallback
        ).addTo(this)

        renderSectionBottomDividerWithSpacing(
            "focus",
            R.dimen.spacing_XXL
        )
    }

    private fun renderSimilarStocks(similarStocks: List<InstrumentModel.SimilarStockUiModel>) {
        HeaderTitleEpoxyModel_()
            .id("similarStocksHeader")
            .title(Text.string(R.string.instruments_stocks_similar_stocks_title))
            .addTo(this)

        InstrumentCarouselModel_()
            .apply {
                id("similarStocksCarousel")
                hasFixedSize(true)
                Carousel.setDefaultGlobalSnapHelperFactory(null)
                paddingRes(R.dimen.spacing_M)
                models(
                    similarStocks.mapIndexed { index, similarStockUiModel ->
                        SimilarStocksEpoxyModel_()
                            .id("similarStocksCarousel$index")
                            .onClickListener(similarStockClickCallback)
                            .name(similarStockUiModel.name)
                            .isin(similarStockUiModel.isin)
                            .viewModel(similarStockUiModel.viewModel)
                            .tags(similarStockUiModel.tags)
                    }
                )
                addTo(this@InstrumentController)
            }

        renderSectionBottomDividerWithSpacing(
            "similarStocks",
            R.dimen.spacing_XL
        )
    }

    private fun renderUpcomingEvents(upcomingEventsEntity: InstrumentModel.UpcomingEventsEntity) {
        HeaderTitleEpoxyModel_()
            .id("instrumentUpcomingEventsHeader")
            .title(Text.string(R.string.instruments_stocks_upcoming_events_title))
            .addTo(this)

        SpaceEpoxyViewModel_()
            .id("instrumentUpcomingEventsSpacing")
            .spacing(R.dimen.spacing_M)
            .addTo(this)

        InstrumentCarouselModel_()
            .id("upcomingEventsCarousel")
            .hasFixedSize(true)
            .paddingRes(R.dimen.spacing_S)
            .models(
                upcomingEventsEntity.events.mapIndexed { index, event ->
                    UpcomingEventEpoxyModel_()
                        .id("upcomingEventsCarousel$index")
                        .event(event)
                }
            )
            .addTo(this)

        renderSectionBottomDividerWithSpacing(
            "upcomingEvents",
            R.dimen.instrument_section_spacing_bottom
        )
    }

    private fun renderNewsSection(newsList: InstrumentModel.NewsList) {
        if (newsList.entries.isNotEmpty()) {
            HeaderTitleEpoxyModel_()
                .apply {
                    id("instrumentNewsHeader")
                    title(Text.string(R.string.news_section_title))
                    addTo(this@InstrumentController)
                }

            newsList.entries.forEachIndexed { index, newsEntry ->
                InstrumentNewsModel_()
                    .apply {
                        id("instrumentNews", "$index")
                        headline(newsEntry.headline)
                        provider(newsEntry.provider)
                        createdAt(newsEntry.createdAt)
                        url(newsEntry.url)
                        onNewsEntryClickListener(this@InstrumentController.onNewsEntryClickListener)
                        addTo(this@InstrumentController)
                    }
            }

            if (newsList.showMoreButton) {
                InstrumentNewsMoreButtonModel_()
                    .apply {
                        id("instrumentNewsMore")
                        visibleItems(newsList.entries.size)
                        onMoreButtonClickListener(this@InstrumentController.onMoreButtonClickListener)
                        addTo(this@InstrumentController)
                    }
            }
        }
        DefaultDividerWithoutMarginModel_()
            .id("instrumentInfoTextDivider")
            .addTo(this)
    }

    private fun renderSectionBottomDividerWithSpacing(sectionId: String, spacing: Int) {
        SpaceEpoxyViewModel_()
            .id("${sectionId}Spacing")
            .spacing(spacing)
            .addTo(this)
        DefaultDividerWithoutMarginModel_()
            .id("${sectionId}Divider")
            .addTo(this)
    }

    private fun renderPositionSection() {
        val hasPosition = instrumentPositionEntry != null
        val hasOrders = openOrders?.orders?.isNotEmpty() == true
        val hasSavingsPlan = savingsPlanEntry != null
        val hasOrdersOrSavings = hasOrders || hasSavingsPlan
        val showTopDivider = hasPosition || hasOrdersOrSavings

        if (showTopDivider) {
            SectionBarDividerModel_().id("positionsBarDividerTop").addTo(this)
        }
        instrumentPositionEntry?.let { renderPosition(it) }
        if (hasPosition && hasOrdersOrSavings) {
            DefaultDividerWithoutMarginModel_()
                .id("positionsDivider")
                .addTo(this)
        }
        if (hasOrdersOrSavings) {
            HeaderTitleEpoxyModel_()
                .apply {
                    id("openOrdersHeaderTitle")
                    title(Text.string(R.string.open_orders_info_title))
                    addTo(this@InstrumentController)
                }
        }
        if (hasOrdersOrSavings) {
            savingsPlanEntry?.let { entry ->
                SavingsPlanEpoxyModel_()
                    .id("savingsPlan", entry.id)
                    .viewModel(entry.viewModel)
                    .onClickListener { savingsPlanClickCallback(entry.id) }
                    .addTo(this)
            }
            openOrders?.let { renderOpenOrdersSection(it.orders, it.hasMoreOrdersToShow) }
        }
        if (showTopDivider) {
            SpaceEpoxyViewModel_()
                .id("positionsGreyBarDividerBelowSpacing")
                .spacing(R.dimen.spacing_M)
                .addTo(this)
            SectionBarDividerModel_().id("positionsBarDividerBelow").addTo(this)
        }
    }

    override fun buildModels() {
        InstrumentHeaderModel_()
            .id("instrumentHeader")
            .viewModel(headerEntryViewModel)
            .onChangePerformanceListener(onChangeHeaderPerformanceListener)
            .marketClosedClickListener(marketClosedClickListener)
            .addTo(this)

        ChartModel_()
            .id("instrumentChart")
            .chartData(chartData)
            .chartTabEntries(chartTabEntries)
            .selectedTabPosition(chartSelectedPosition)
            .onSelectedChartEntryListener(onSelectedChartEntryListener)
            .addTo(this)

        buttonBarEntry?.let {
            renderButtonBar(it)
        }

        warningMessage.ifPresent {
            showWarningMessage(it)
        }

        if (showKnockedOutInfo) {
            renderKnockedOutInfo()
        }

        earningsCallEntity.ifPresent {
            renderEarningsCall(it)
        }

        renderPositionSection()

        if (instrumentType == InstrumentType.CRYPTO) {
            metricsUiModel?.let {
                renderStockTradingMetrics(it)
            }

            focus.ifPresent {
                renderFocus(it)
            }
        } else {
            focus.ifPresent {
                renderFocus(it)
            }

            metricsUiModel?.let {
                renderStockTradingMetrics(it)
            }
        }

        derivativeMetricsEntry?.let {
            renderDerivativeMetrics(it)
        }

        createSavingsPlanButtonEntry?.let {
            renderAddSavingsPlanButtonEntry(it)
        }

        stockDividends.ifPresent { uiModel ->
            renderDividends(uiModel)
        }

        etfDistribution.ifPresent { uiModel ->
            renderDistribution(uiModel)
        }

        instrumentAnalysis.ifPresent {
            InstrumentAnalysisEpoxyGroup(it).addTo(this@InstrumentController)
        }

        peerPerformanceEntity?.let {
            renderPeerPerformance(it)
        }

        upcomingEventsEntity.ifPresent {
            renderUpcomingEvents(it)
        }

        if (similarStocks.isNotEmpty()) {
            renderSimilarStocks(similarStocks)
        }

        underlyingEntry?.let {
            renderUnderlyingInstrument(it)
        }

        if (derivativeOptions.isNotEmpty()) {
            renderDerivativeOption(derivativeOptions)
        }

        sectorBreakdown.ifPresent { uiModel ->
            renderSectorBreakdown(uiModel)
        }
        countryBreakdown.ifPresent { uiModel ->
            renderCountryBreakdown(uiModel)
        }
        compositionBreakdown.ifPresent { uiModel ->
            renderCompositionBreakdown(uiModel)
        }

        stockInformationEntry?.let {
            renderStockInformation(it)
        }

        derivativeInformationEntry?.let {
            renderDerivativeInformation(it)
        }

        newsList?.let {
            renderNewsSection(it)
        }

        coreData?.let {
            renderCoreData(it)
        }

        disclaimerUiModel?.let {
            renderDisclaimer(it)
        }
    }

    private fun renderKnockedOutInfo() {
        InstrumentKnockedOutEpoxyModel_()
            .id("instrumentKnockedOut")
            .onClickListener(knockOutInfoClickCallback)
            .addTo(this)
    }

    companion object {
        // Fallback for the longest entry when there are no rows
        private const val LONGEST_ENTRY_PLACEHOLDER = ""
    }
}
