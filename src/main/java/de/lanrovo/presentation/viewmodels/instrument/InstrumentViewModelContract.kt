/*
 * Declares the contract between the instrument detail screen and its view model, split into an
 * Input side the view calls and an Output side the view subscribes to. Every Input method returns
 * Unit, so any result reaches the view only through one of the Output Observables. Output streams
 * carry the shown data, such as name, price, chart, metrics, breakdowns and news, and, wrapped in
 * Consumable, the arguments for screens or dialogs to open. The nested data classes are the
 * argument bundles that those Consumable streams carry.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.presentation.models.ChartRange
import de.lanrovo.presentation.models.InstrumentExchangeId
import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.models.TRChartData
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.BreakdownListArgs
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.ButtonBarEntry
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.CommonBreakdownUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.CompositionBreakdownUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.CoreDataUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.CreateSavingsPlanEntry
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.DerivativeOptionUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.DerivativeTradingMetrics
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.DisclaimerUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.DistributionUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.DividendsUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.EarningsCallUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.FocusUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.InformationSectionUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.InstrumentAnalysisUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.MetricsUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.NewsList
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.OpenOrders
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.PayoutDisplayMode
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.PayoutHistoryArgs
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.PeerPerformanceEntity
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.SimilarStockUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.StockInformationUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.UpcomingEventsEntity
import de.lanrovo.presentation.viewmodels.instrument.position.InstrumentPositionPerformanceViewModelContract
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelContract
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

/**
 * Implementers expose both halves as properties, so one object can hand the Input to click
 * handlers and the Output to subscribers.
 */
interface InstrumentViewModelContract {

    val input: Input

    val output: Output

    interface Input {
        /**
         * Sector and country show-more take a Text title, while showMoreDividends and
         * showMoreDistribution take a plain String and showMoreCompositionBreakdown takes none, so
         * callers must supply the matching type.
         */
        fun showMoreSectorBreakdown(title: Text)
        fun showMoreCountryBreakdown(title: Text)
        fun showMoreCompositionBreakdown()
        /**
         * Both show-more calls take the wanted state as a Boolean instead of a bare toggle, so the
         * caller must pass the state it wants shown.
         */
        fun focusParagraphShowMore(shouldShowMore: Boolean)
        fun companyDescriptionShowMore(shouldShowMore: Boolean)
        /**
         * Distributions and dividends each have their own PayoutDisplayMode setter, so the caller
         * picks which section the mode applies to.
         */
        fun distributionsPayoutDisplayMode(payoutDisplayMode: PayoutDisplayMode)
        fun dividendsPayoutDisplayMode(payoutDisplayMode: PayoutDisplayMode)
        fun showMoreDividends(listTitle: String)
        fun showMoreDistribution(listTitle: String)
        fun buyButtonClicked()
        fun sellButtonClicked()
        /**
         * The Int request code is the same kind of value that SavingsPlanActivityArguments carries
         * as requestCode next to the instrument id.
         */
        fun openCreateSavingsPlans(savingsPlanRequestCode: Int)
        fun showInformationTagSearchResults(tag: SearchModel.Tag)
        fun changePositionPerformance()
        fun showOpenOrdersClicked()
        fun showMoreNews()
        fun showMoreMetricsData()
        fun showMoreOptionsDialogClicked()
        fun setChartRange(chartRange: ChartRange)
    }

    /**
     * Sections that may be absent are typed as Optional, and screen or dialog triggers are wrapped
     * in Consumable.
     */
    interface Output {
        fun instrumentName(): Observable<String>
        fun instrumentPrice(): Observable<String>
        fun instrumentType(): Observable<InstrumentType>
        fun chartEntry(): Observable<TRChartData>
        fun disclaimer(): Observable<DisclaimerUiModel>
        fun buttonBarEntry(): Observable<ButtonBarEntry>
        /**
         * Two Optional types appear here, and com.gojuno.koptional.Optional must be written out in
         * full because the imported name Optional resolves to java.util.Optional, so subscribers
         * must handle emptiness according to each stream's type.
         */
        fun savingsPlan(): Observable<com.gojuno.koptional.Optional<SavingsPlanEntry>>
        fun createSavingsPlanButton(): Observable<com.gojuno.koptional.Optional<CreateSavingsPlanEntry>>
        fun coreData(): Observable<CoreDataUiModel>
        fun stockTradingMetricsEntry(): Observable<MetricsUiModel>
        fun stockDividends(): Observable<Optional<DividendsUiModel>>
        fun derivativeMetricsEntry(): Observable<DerivativeTradingMetrics>
        fun peerPerformance(): Observable<PeerPerformanceEntity>
        fun etfDistribution(): Observable<Optional<DistributionUiModel>>
        fun derivativeOptions(): Observable<List<DerivativeOptionUiModel>>
        fun positionsEntry(): Observable<com.gojuno.koptional.Optional<InstrumentPositionPerformanceViewModelContract>>
        fun similarStocks(): Observable<List<SimilarStockUiModel>>
        fun sectorBreakdown(): Observable<Optional<CommonBreakdownUiModel>>
        fun countryBreakdown(): Observable<Optional<CommonBreakdownUiModel>>
        fun compositionBreakdown(): Observable<Optional<CompositionBreakdownUiModel>>
        fun focus(): Observable<Optional<FocusUiModel>>
        /**
         * The buy and sell triggers carry an InstrumentExchangeId, while the blocked, no-shares,
         * existing-plan and open-orders triggers carry only Unit.
         */
        fun startSellTradingOverview(): Observable<Consumable<InstrumentExchangeId>>
        fun startBuyTradingOverview(): Observable<Consumable<InstrumentExchangeId>>
        fun showTradingBlocked(): Observable<Consumable<Unit>>
        fun openCreateSavingsPlan(): Observable<Consumable<SavingsPlanActivityArguments>>
        fun upcomingEvents(): Observable<Optional<UpcomingEventsEntity>>
        fun noSharesAvailable(): Observable<Consumable<Unit>>
        fun existingSavingsPlan(): Observable<Consumable<Unit>>
        fun showOpenOrders(): Observable<Consumable<Unit>>
        fun orderList(): Observable<OpenOrders>
        fun analysis(): Observable<Optional<InstrumentAnalysisUiModel>>
        fun instrumentNewsList(): Observable<NewsList>
        /**
         * This is a plain Boolean stream, not Consumable, so each emission is a state value rather
         * than a wrapped trigger.
         */
        fun showInstrumentIsKnockedInfo(): Observable<Boolean>
        fun warningMessage(): Observable<Optional<String>>
        fun underlyingEntry(): Observable<InstrumentUnderlyingEntryViewModelContract>
        fun derivativeInformationSection(): Observable<InformationSectionUiModel>
        fun stockEtfInformationSection(): Observable<StockInformationUiModel>
        fun informationTagSearchArguments(): Observable<Consumable<SearchResultsActivityArguments>>
        fun stockHistoryArguments(): Observable<Consumable<StockHistoryActivityArguments>>
        fun showMoreOptions(): Observable<Consumable<MoreOptions>>
        fun payoutShowMore(): Observable<Consumable<PayoutHistoryArgs>>
        fun breakdownShowMore(): Observable<Consumable<BreakdownListArgs>>
        fun compositionBreakdownShowMore(): Observable<Consumable<String>>
        fun earningsCall(): Observable<Optional<EarningsCallUiModel>>
    }

    /**
     * Bundles the search tag with the instrument type for the search-results screen.
     */
    data class SearchResultsActivityArguments(
            val searchTag: SearchModel.Tag,
            val instrumentType: InstrumentType
    )

    /**
     * Both hold the raw instrument id string, and the savings plan variant adds the request code
     * passed to openCreateSavingsPlans.
     */
    data class StockHistoryActivityArguments(val instrumentId: String)
    data class SavingsPlanActivityArguments(val instrumentId: String, val requestCode: Int)

    /**
     * Pairs an id with its SavingsPlanViewModelContract, and savingsPlan emits it inside a
     * koptional Optional.
     */
    data class SavingsPlanEntry(val id: String, val viewModel: SavingsPlanViewModelContract)

    /**
     * Carried by showMoreOptions as the exchange id plus the derivative product group types listed
     * for it.
     */
    data class MoreOptions(
            val instrumentExchangeId: InstrumentExchangeId,
            val derivativeProductGroupTypes: List<DerivativeInfo.ProductGroupType>
    )

}
