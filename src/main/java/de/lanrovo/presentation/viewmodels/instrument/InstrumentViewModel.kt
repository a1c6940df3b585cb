/*
 * Builds every stream that one instrument's detail screen reads, for a single instrument id, from
 * repositories, use cases and feature flags. The init block derives each section from a shared
 * BehaviorSubject of the instrument overview and from a shared ticker. It routes each section by
 * instrument type and feature flag. User actions enter through the Input methods as subject
 * emissions and come back on the Output streams as Consumable-wrapped navigation or dialog events.
 * Child row view models for the underlying, the open position, the savings plan, open orders and
 * similar stocks are taken from providers on the main thread.
 */
package de.lanrovo.presentation.viewmodels.instrument

import androidx.lifecycle.ViewModelProvider

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava3.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rx3.replayingShare

import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.TrackingDialogEvent
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackDialogOpenUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.flag.FeatureFlag
import de.lanrovo.common.feature.flag.FeatureFlagCrypto
import de.lanrovo.common.feature.flag.FeatureFlagCryptoCoreData
import de.lanrovo.common.feature.flag.FeatureFlagCryptoFocus
import de.lanrovo.common.feature.flag.FeatureFlagCryptoMetrics
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetails
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetailsCompositionBreakdown
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetailsCoreData
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetailsCountryBreakdown
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetailsDistributions
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetailsFocus
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetailsSectorBreakdown
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.feature.savingsplan.api.SavingsPlan
import de.lanrovo.common.feature.savingsplan.domain.SavingsPlanRepository
import de.lanrovo.common.tooling.kotlinextensions.orNull
import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.common.tooling.rx.filterList
import de.lanrovo.common.tooling.rx.latestItemFrom
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.extensions.exhaustive
import de.lanrovo.coreandroid.numberformatter.AdaptiveNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.tracking.SimpleTrackingEvents
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.interactor.instrument.CombinedAggregateHistoryUseCase
import de.lanrovo.domain.interactor.instrument.GetCryptoDetailsUseCase
import de.lanrovo.domain.interactor.instrument.GetEtfDetailsUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase
import de.lanrovo.domain.interactor.instrument.GetStockDetailsUseCase
import de.lanrovo.domain.interactor.neonnews.GetNewsList
import de.lanrovo.domain.interactor.order.GetAvailableSize
import de.lanrovo.domain.interactor.portfolio.GetSinglePortfolioInstrument
import de.lanrovo.domain.interactor.portfolio.HasActivePortfolioUseCase
import de.lanrovo.domain.interactor.preferences.DistributionsDisplayModeTypeUseCase
import de.lanrovo.domain.interactor.preferences.DividendsDisplayModeTypeUseCase
import de.lanrovo.domain.interactor.preferences.PerformanceTagTypeUseCase
import de.lanrovo.domain.model.instrument.CryptoDetails
import de.lanrovo.domain.model.instrument.EtfDetails
import de.lanrovo.domain.model.instrument.InstrumentExchange
import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.model.instrument.NeonNews
import de.lanrovo.domain.model.instrument.StockDetails
import de.lanrovo.domain.model.orders.SingleOrder
import de.lanrovo.domain.model.portfolio.PortfolioCompactPosition
import de.lanrovo.domain.model.quotes.Performance
import de.lanrovo.domain.model.quotes.Ticker
import de.lanrovo.domain.repository.QuotesRepository
import de.lanrovo.domain.repository.instrument.ExchangeRepository
import de.lanrovo.domain.repository.instrument.OrderRepository
import de.lanrovo.presentation.mapper.mapToPerformanceTagType
import de.lanrovo.presentation.mapper.mapToHistoryRange
import de.lanrovo.presentation.mapper.mapToPerformanceTimeType
import de.lanrovo.presentation.models.ChartRange
import de.lanrovo.presentation.models.InstrumentExchangeId
import de.lanrovo.presentation.models.InstrumentListEntryData
import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.models.PerformanceTimeType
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
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.GraphicBreakdownUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.InformationSectionUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.InstrumentAnalysisUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.MetricsUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.NewsEntry
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.NewsList
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.OpenOrders
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.PayoutDisplayMode
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.PayoutHistoryArgs
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.PeerPerformanceEntity
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.SimilarStockUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.StockInformationUiModel
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.UpcomingEventsEntity
import de.lanrovo.presentation.viewmodels.instrument.position.InstrumentPositionPerformanceViewModel
import de.lanrovo.presentation.viewmodels.instrument.position.InstrumentPositionPerformanceViewModelContract
import de.lanrovo.presentation.viewmodels.instrument.similarstock.SimilarStockPriceViewModelProvider
import de.lanrovo.presentation.viewmodels.instrument.util.InstrumentOpenOrdersSorter
import de.lanrovo.presentation.viewmodels.orders.OrderEntry
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderCellContract
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderCellViewModelProvider
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModel
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelContract
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelProvider
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.math.BigDecimal
import java.time.Clock
import java.util.Optional as JavaOptional

import javax.inject.Inject
import javax.inject.Named

import de.lanrovo.domain.model.instrument.InstrumentType as InstrumentTypeId

/**
 * Acts as the contract, its Input and its Output at once, and does all wiring in init. Most
 * outputs are BehaviorSubjects, so a view that subscribes later still gets the latest value of
 * each section.
 */
class InstrumentViewModel @Inject constructor(
    @Named("instrumentId") internal val instrumentId: String,
    private val instrumentScreenType: InstrumentScreenType,
    private val quotesRepository: QuotesRepository,
    private val getAvailableSize: GetAvailableSize,
    private val getNewsList: GetNewsList,
    getSinglePortfolioInstrument: GetSinglePortfolioInstrument,
    hasActivePortfolioUseCase: HasActivePortfolioUseCase,
    getInstrumentNameUseCase: GetInstrumentNameUseCase,
    private val performanceTagTypeUseCase: PerformanceTagTypeUseCase,
    private val exchangeRepository: ExchangeRepository,
    getInstrumentUseCase: GetInstrumentUseCase,
    private val getCryptoDetailsUseCase: GetCryptoDetailsUseCase,
    private val getStockDetailsUseCase: GetStockDetailsUseCase,
    private val getEtfDetailsUseCase: GetEtfDetailsUseCase,
    private val orderRepository: OrderRepository,
    savingsPlanRepository: SavingsPlanRepository,
    combinedAggregateHistoryUseCase: CombinedAggregateHistoryUseCase,
    internal val instrumentViewModelMapper: InstrumentViewModelMapper,
    @Named("instrumentEntryViewModelProvider")
    private val instrumentEntryViewModelProvider: ViewModelProvider,
    private val openOrderCellViewModelModelProvider: OpenOrderCellViewModelProvider,
    private val savingsPlanViewModelProvider: SavingsPlanViewModelProvider,
    private val similarStockPriceViewModelProvider: SimilarStockPriceViewModelProvider,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val trackDialogOpenUseCase: TrackDialogOpenUseCase,
    simpleTrackingManager: SimpleTrackingManager,
    private val dividendsDisplayModeUseCase: DividendsDisplayModeTypeUseCase,
    private val distributionsDisplayModeUseCase: DistributionsDisplayModeTypeUseCase,
    jurisdictionUseCase: JurisdictionGetterUseCase,
    private val featureFlagProvider: FeatureFlagProvider,
) : BaseViewModel(),
    InstrumentViewModelContract,
    InstrumentViewModelContract.Input,
    InstrumentViewModelContract.Output {

    // Both input and output point at this same instance.
    override val input: InstrumentViewModelContract.Input = this
    override val output: InstrumentViewModelContract.Output = this

    // Starts at OneDay so the chart pipeline, which combines this with the exchange id, can emit
    // before the user picks a range.
    private val chartRangeInput = BehaviorSubject.createDefault<ChartRange>(ChartRange.OneDay)
    private val showMoreNewsInput = PublishSubject.create<Unit>()
    // Defaults to false so the stock and fund information sections, which combine or map over it,
    // render collapsed without waiting for a tap.
    private val companyDescriptionShowMoreInput = BehaviorSubject.createDefault(false)
    private val buyButtonClickedInput = PublishSubject.create<Unit>()
    private val sellButtonClickedInput = PublishSubject.create<Unit>()
    private val showOpenOrdersClickedInput = PublishSubject.create<Unit>()
    // Seeded from the stored tag preference for the position location, so the position row opens
    // with the last chosen period. changePositionPerformance reads the current value from here to
    // compute the next one.
    private val changePositionPerformanceInput =
        BehaviorSubject.createDefault(
            performanceTagTypeUseCase.getTagType(PerformanceTagTypeUseCase.LocationType.InstrumentPosition).mapToPerformanceTimeType()
        )
    private val showMoreOptionsInput = PublishSubject.create<Unit>()
    // Carries the request code. Two pipelines in init split each click by whether a savings plan
    // for this instrument exists.
    private val navigateSavingsPlanInput = PublishSubject.create<Int>()
    // Has no default value. The two focus pipelines prepend false themselves, so the focus section
    // starts collapsed before any toggle.
    private val focusParagraphShowMoreInput = BehaviorSubject.create<Boolean>()
    private val dividendsPayoutDisplayModeInput = PublishSubject.create<PayoutDisplayMode>()
    private val distributionsPayoutDisplayModeInput = PublishSubject.create<PayoutDisplayMode>()
    // Carries the section title, which is sent along with the full breakdown list when a show-more
    // tap is handled.
    private val sectorBreakdownShowMoreInput = PublishSubject.create<Text>()
    private val countryBreakdownShowMoreInput = PublishSubject.create<Text>()
    private val compositionBreakdownShowMoreInput = PublishSubject.create<Unit>()
    // Carries the tapped title, which becomes part of the payout history arguments.
    private val dividendsShowMoreInput = PublishSubject.create<String>()
    private val distributionShowMoreInput = PublishSubject.create<String>()
    private val navigateStockHistoryInput = PublishSubject.create<Unit>()
    private val navigateInformationTagSearchInput = PublishSubject.create<SearchModel.Tag>()

    private val savingsPlanOutput =
        BehaviorSubject.create<Optional<InstrumentViewModelContract.SavingsPlanEntry>>()
    private val instrumentNameOutput = BehaviorSubject.create<String>()
    private val instrumentTypeOutput = BehaviorSubject.create<InstrumentType>()
    // Shows a dash until the first ticker price has been formatted.
    private val instrumentPriceOutput = BehaviorSubject.createDefault<String>("—")
    private val aggregatedHistoryOutput = BehaviorSubject.create<TRChartData>()
    private val stockEtfInformationOutput = BehaviorSubject.create<StockInformationUiModel>()
    private val newsOutput = BehaviorSubject.create<NewsList>()
    private val buttonBarEntryOutput = BehaviorSubject.create<ButtonBarEntry>()
    private val stockTradingMetricsEntryOutput = BehaviorSubject.create<MetricsUiModel>()
    private val derivativeMetricsEntryOutput = BehaviorSubject.create<DerivativeTradingMetrics>()
    // Navigation and dialog events are wrapped in Consumable and held in BehaviorSubjects, so the
    // latest event is replayed to a view that resubscribes.
    private val startBuyOutput = BehaviorSubject.create<Consumable<InstrumentExchangeId>>()
    private val startSellOutput = BehaviorSubject.create<Consumable<InstrumentExchangeId>>()
    private val noSharesAvailableOutput = BehaviorSubject.create<Consumable<Unit>>()
    private val showOpenOrdersOutput = BehaviorSubject.create<Consumable<Unit>>()
    private val showMoreOptionsOutput = BehaviorSubject.create<Consumable<InstrumentViewModelContract.MoreOptions>>()
    private val showTradingBlockedOutput = BehaviorSubject.create<Consumable<Unit>>()
    // Here an empty java.util.Optional stands for missing details or for a null mapper result, as
    // opposed to a subject that has not emitted yet.
    private val dividendsOutput =
        BehaviorSubject.create<JavaOptional<DividendsUiModel>>()
    private val distributionOutput = BehaviorSubject.create<JavaOptional<DistributionUiModel>>()
    private val createSavingsPlanButtonOutput = BehaviorSubject.create<Optional<CreateSavingsPlanEntry>>()
    private val underlyingEntryOutput = BehaviorSubject.create<InstrumentUnderlyingEntryViewModelContract>()
    private val earningsCallOutput = BehaviorSubject.create<JavaOptional<EarningsCallUiModel>>()
    private val analysisOutput = BehaviorSubject.create<JavaOptional<InstrumentAnalysisUiModel>>()
    private val upcomingEventsOutput = BehaviorSubject.create<JavaOptional<UpcomingEventsEntity>>()
    private val positionsEntryOutput =
        BehaviorSubject.create<Optional<InstrumentPositionPerformanceViewModelContract>>()
    private val existingSavingsPlanOutput = BehaviorSubject.create<Consumable<Unit>>()
    private val showInstrumentIsKnockedInfoOutput = BehaviorSubject.create<Boolean>()
    private val derivativeOptionsOutput = BehaviorSubject.create<List<DerivativeOptionUiModel>>()
    private val derivativeInformationOutput = BehaviorSubject.create<InformationSectionUiModel>()
    private val similarStocksOutput = BehaviorSubject.create<List<SimilarStockUiModel>>()
    private val sectorBreakdownOutput = BehaviorSubject.create<JavaOptional<CommonBreakdownUiModel>>()
    // Internal rather than private. The sector and country show-more observers write to it
    // directly with onNext instead of through bind.
    internal val breakdownShowMoreOutput = BehaviorSubject.create<Consumable<BreakdownListArgs>>()
    private val countryBreakdownOutput = BehaviorSubject.create<JavaOptional<CommonBreakdownUiModel>>()
    private val payoutShowMoreOutput = BehaviorSubject.create<Consumable<PayoutHistoryArgs>>()
    private val focusOutput = BehaviorSubject.create<JavaOptional<FocusUiModel>>()
    private val breakdownCompositionOutput = BehaviorSubject.create<JavaOptional<CompositionBreakdownUiModel>>()
    private val compositionBreakdownShowMoreOutput = BehaviorSubject.create<Consumable<String>>()
    private val openCreateSavingsPlanOutput =
        BehaviorSubject.create<Consumable<InstrumentViewModelContract.SavingsPlanActivityArguments>>()
    private val coreDataOutput = BehaviorSubject.create<CoreDataUiModel>()
    private val disclaimerOutput = BehaviorSubject.create<DisclaimerUiModel>()
    private val openStockHistoryPreviewOutput =
        BehaviorSubject.create<Consumable<InstrumentViewModelContract.StockHistoryActivityArguments>>()
    private val openInformationTagSearchOutput =
        BehaviorSubject.create<Consumable<InstrumentViewModelContract.SearchResultsActivityArguments>>()
    private val warningMessageOutput = BehaviorSubject.create<JavaOptional<String>>()

    // Formats the last traded price with zero fixed decimals whenever the rule
    // wheneverEqualOrAboveInstrumentUpperLimit applies. Other cases fall to the builder's
    // defaults.
    private val instrumentAmountFormatter =
        AdaptiveNumberFormatter.Builder().apply {
            use(Decimals.Fixed(0), AdaptiveNumberFormatter.Rules.wheneverEqualOrAboveInstrumentUpperLimit)
        }.create()
    private val childViewModels = ArrayList<LifecycleViewModel>()
    // Sorts the filtered open orders in orderList before the list is shortened.
    private val instrumentOpenOrdersSorter = InstrumentOpenOrdersSorter()

    // Lazy, so one Observable instance is built on first use and reused by the button bar and the
    // position row. The leading None lets both combineLatest pipelines emit before the portfolio
    // answers.
    private val portfolioPositionsObservable: Observable<Optional<PortfolioCompactPosition>> by lazy {
        getSinglePortfolioInstrument(instrumentId).startWithItem(None)
    }

    // Home exchange of the instrument. Both the exchange id used for quotes and the exchange name
    // in the disclaimer derive from it.
    private val instrumentExchangeObservable: Observable<InstrumentExchange> by lazy {
        exchangeRepository.subscribeInstrumentHomeExchange(instrumentId)
    }

    // Drives every exchange-dependent request: ticker, performance, chart history and available
    // size. It also supplies the exchange id handed to buy, sell and more options.
    private val exchangeIdObservable: Observable<String> by lazy {
        instrumentExchangeObservable.map { it.exchangeId }
    }

    init {
        // Holds the latest overview. Nearly every section filters or switches on its typeId, and
        // as a BehaviorSubject it hands the current overview to any pipeline subscribed after it
        // loaded.
        val instrumentSubject = BehaviorSubject.create<InstrumentOverview>()
        bind(getInstrumentUseCase(instrumentId), instrumentSubject)

        // Maps the domain type id to the presentation InstrumentType for the view.
        bind(
            instrumentSubject
                .map { InstrumentType.getType(it.typeId) },
            instrumentTypeOutput
        )

        // switchMap drops the old ticker subscription when the home exchange changes.
        // replayingShare shares one upstream among price, chart, metrics and derivative metrics,
        // and replays the last ticker to each new subscriber.
        val ticker = exchangeIdObservable
            .switchMap { exchangeId ->
                quotesRepository.subscribeTicker(instrumentId, exchangeId)
                    .distinctUntilChanged()
            }.replayingShare()
        // Shared the same way as the ticker and read only by the metric builders.
        val performance = exchangeIdObservable
            .switchMap { exchangeId ->
                quotesRepository.subscribePerformance(instrumentId, exchangeId)
            }.replayingShare()

        // Drops repeated equal values. Buy, sell and the trading-blocked dialog each read its
        // latest value when a button is clicked.
        val hasActivePortfolio = hasActivePortfolioUseCase().distinctUntilChanged().replayingShare()

        // Holds the first savings plan whose instrumentId matches, or None when there is none.
        // Every emission from the repository therefore updates the savings plan row, the create
        // button and the navigation split.
        val savingsPlanSubject = BehaviorSubject.create<Optional<SavingsPlan>>()
        bind(
            savingsPlanRepository.subscribeSavingsPlans().map { savingPlans ->
                savingPlans.firstOrNull { it.instrumentId == instrumentId }.toOptional()
            },
            savingsPlanSubject
        )

        bind(getInstrumentNameUseCase(instrumentId), instrumentNameOutput)

        // Emits only for stocks. For other types it stays empty, so analysis, earnings call,
        // dividends, upcoming events and similar stocks never produce a value for them.
        val stockDetails = BehaviorSubject.create<StockDetails>()
        bind(
            instrumentSubject
                .filter { instrumentOverview -> instrumentOverview.typeId == InstrumentTypeId.STOCK }
                .switchMap { instrumentOverview ->
                    getStockDetailsUseCase(instrumentOverview.isin)
                },
            stockDetails
        )

        // The feature flag is read on each overview emission. With the flag off or a non-fund
        // instrument, only the leading empty Optional comes through, which still lets consumers
        // that combine just etfDetails emit an empty section.
        val etfDetails = BehaviorSubject.create<JavaOptional<EtfDetails>>()
        bind(
            instrumentSubject
                .filter { etfDetailsFeatureEnabled() }
                .filter { instrumentOverview -> instrumentOverview.typeId == InstrumentTypeId.FUND }
                .switchMap { instrumentOverview ->
                    getEtfDetailsUseCase(instrumentOverview.isin)
                }
                .map { JavaOptional.of(it) }
                .startWithItem(JavaOptional.empty<EtfDetails>()),
            etfDetails
        )

        // Same shape as etfDetails, gated by the crypto flag and the CRYPTO type, with the isin
        // passed to the crypto use case.
        val cryptoDetails = BehaviorSubject.create<JavaOptional<CryptoDetails>>()
        bind(
            instrumentSubject
                .filter { isCryptoFeatureEnabled() }
                .filter { instrumentOverview -> instrumentOverview.typeId == InstrumentTypeId.CRYPTO }
                .switchMap { instrumentOverview ->
                    getCryptoDetailsUseCase(instrumentOverview.isin)
                }
                .map { JavaOptional.of(it) }
                .startWithItem(JavaOptional.empty<CryptoDetails>()),
            cryptoDetails
        )

        // With the composition flag off, this output never emits. An empty etfDetails maps to an
        // empty Optional.
        bind(
            etfDetails
                .filter { etfDetailsCompositionBreakdownFeatureEnabled() }
                .map {
                    // Uses both the composition list and totalCompositionCount of the details.
                    // ofNullable also turns a null mapper result into an empty Optional.
                    JavaOptional.ofNullable(it.orNull()?.let { details -> instrumentViewModelMapper.mapToCompositionBreakdownUiModel(details.compositionBreakdown, details.totalCompositionCount) })
                },
            breakdownCompositionOutput
        )

        // This observer and the bind below both subscribe to the same PublishSubject. One tap is
        // therefore tracked and also emits the instrument id for navigation.
        observe(compositionBreakdownShowMoreInput) {
            simpleTrackingManager.track(SimpleTrackingEvents.CompositionBreakdown.showMore(instrumentId))
        }
        bind(
            compositionBreakdownShowMoreInput.map { Consumable(instrumentId) },
            compositionBreakdownShowMoreOutput
        )

        // Only derivatives with an available underlying get an underlying entry.
        bind(
            instrumentSubject
                .filter { it.typeId == InstrumentTypeId.DERIVATIVE }
                .map { it.derivativeInfo!!.underlying }
                .filter { underlying -> underlying.available }
                .map { underlying -> InstrumentListEntryData(underlying.isin, 0.toScaledBigDecimal(), 0.toScaledBigDecimal(), 0.toScaledBigDecimal()) }
                // the row view models live in the fragment's store, which the main thread alone may touch (it clears it there)
                .observeOn(AndroidSchedulers.mainThread())
                .map { listEntryData -> createItemInstrumentViewModel(listEntryData) },
            underlyingEntryOutput
        )

        // The option list is mapped from the overview's derivativeOptions and is built for stocks
        // alone.
        bind(
            instrumentSubject
                .filter { it.typeId == InstrumentTypeId.STOCK }
                .map { instrumentViewModelMapper.mapToDerivativeOptionUiModel(it.derivativeOptions) },
            derivativeOptionsOutput
        )

        // True only for a derivative whose derivativeInfo reports knocked. A missing
        // derivativeInfo counts as not knocked, and every other type emits false.
        bind(
            instrumentSubject
                .map { it.typeId == InstrumentTypeId.DERIVATIVE && (it.derivativeInfo?.knocked ?: false) },
            showInstrumentIsKnockedInfoOutput
        )

        // Formats ticker.last.price. distinctUntilChanged skips reformatting when the shared
        // ticker repeats an equal value.
        bind(
            ticker
                .distinctUntilChanged()
                .map { ticker -> instrumentAmountFormatter.format(ticker.last.price) },
            instrumentPriceOutput
        )

        // ofNullable turns a null analyst mapping into an empty Optional.
        bind(
            stockDetails
                .map {
                    JavaOptional.ofNullable(instrumentViewModelMapper.mapInstrumentAnalyst(it.analystRating))
                },
            analysisOutput
        )

        // A company without an earningsCall yields an empty Optional. Otherwise the mapper also
        // gets the system clock in the default zone.
        bind(
            stockDetails
                .map { details ->
                    val earningsCall = details.company.earningsCall
                    if (earningsCall != null) {
                        JavaOptional.of(
                            instrumentViewModelMapper.mapToEarningsCallUiModel(earningsCall, Clock.systemDefaultZone())
                        )
                    } else {
                        JavaOptional.empty()
                    }
                },
            earningsCallOutput
        )

        // Pairs the selected range with the exchange id, and switchMap cancels the running history
        // request when either changes. Inside, every ticker tick rebuilds the chart from the
        // loaded history. distinctUntilChanged then drops rebuilt charts equal to the previous
        // one.
        bind(
            Observables.combineLatest(
                chartRangeInput,
                exchangeIdObservable
            )
                .switchMap {
                    // it.first is the ChartRange and it.second the exchange id. The range is
                    // mapped to a history range for the request and also passed unchanged to the
                    // translator.
                    Observable.combineLatest(
                        combinedAggregateHistoryUseCase.get(instrumentId, it.second, it.first.mapToHistoryRange()),
                        ticker
                    ) { history, tickerData -> instrumentViewModelMapper.translateAggregateHistory(history, tickerData, it.first) }
                }
                .distinctUntilChanged(),
            aggregatedHistoryOutput
        )

        // Only stocks, and funds while the ETF core data flag is off, fill this section. For every
        // other case switchMap moves to Observable.never, so the section gets nothing new. With
        // the flag on, funds show their data through coreDataOutput.
        bind(
            instrumentSubject.switchMap {
                when (it.typeId) {
                    InstrumentTypeId.STOCK -> stockInformationObservable(it, stockDetails)
                    InstrumentTypeId.FUND -> {
                        if (etfDetailsCoreDataFeatureEnabled()) {
                            Observable.never()
                        } else {
                            fundInformationObservable(it)
                        }
                    }
                    InstrumentTypeId.DERIVATIVE,
                    InstrumentTypeId.SYNTHETIC,
                    InstrumentTypeId.CRYPTO -> Observable.never()
                }.exhaustive
            },
            stockEtfInformationOutput
        )

        bind(
            instrumentSubject
                .filter { it.typeId == InstrumentTypeId.DERIVATIVE }
                .map { instrumentViewModelMapper.mapToDerivativeUiModel(it) },
            derivativeInformationOutput
        )

        // Crypto instruments get no news request. A new overview restarts the request for its isin
        // through switchMap.
        val newsSubject = BehaviorSubject.create<List<NeonNews>>()
        bind(
            instrumentSubject
                .filter { it.typeId != InstrumentTypeId.CRYPTO }
                .switchMap {
                    getNewsList.invoke(it.isin)
                }
                .map {
                    it
                },
            newsSubject
        )
        // Example: after two show-more taps the count is 9, and at most 9 news items are shown.
        bind(
            Observable.combineLatest(
                // starts with three news items, each request to show more loads three more
                showMoreNewsInput.scan(3) { numberOfNews, _ -> numberOfNews + 3 },
                newsSubject
            ) { numberOfNews, newsList ->
                val news = newsList.map { NewsEntry(it.provider, it.createdAt, it.headline, it.url) }
                // Example: with seven items and a count of 3, the list holds three entries and the
                // flag is true. At a count of 9, all seven are shown and the flag is false.
                NewsList(news.take(numberOfNews), news.size > numberOfNews)
            },
            newsOutput
        )

        // The starting button is emitted first. Because the position stream starts with None and
        // the chart side with an empty Optional, the mapper then runs at once and again on every
        // position or chart change.
        bind(
            Observable.combineLatest(
                portfolioPositionsObservable,
                aggregatedHistoryOutput.map {
                    JavaOptional.of(it)
                }.startWithItem(JavaOptional.empty()),
                { positionEntry, aggregatedHistory ->
                    instrumentViewModelMapper.mapButtonBarEntry(
                        positionEntry, aggregatedHistory, instrumentScreenType
                    )
                }
            ).startWithItem(instrumentViewModelMapper.startingButton(instrumentScreenType)),
            buttonBarEntryOutput
        )

        // Combines only savable overviews with the savings plan state. The entry is None while a
        // plan exists or the screen was opened as the SavingsPlan type; otherwise it carries the
        // instrument name.
        bind(
            Observable.combineLatest(
                instrumentSubject
                    .filter(InstrumentOverview::savable),
                savingsPlanSubject,
                { overview, savingsPlan ->
                    val isInstrumentSavingsPlan = instrumentScreenType == InstrumentScreenType.SavingsPlan
                    if (savingsPlan.isSome() || isInstrumentSavingsPlan)
                        None else CreateSavingsPlanEntry(overview.instrumentName).toOptional()
                }),
            createSavingsPlanButtonOutput
        )

        // The stored display mode is the starting selection. Each later selection is written back
        // through setDisplayModeType in doOnNext before it is combined.
        val lastSelectedDividendsDisplayMode =
            PayoutDisplayMode.fromId(dividendsDisplayModeUseCase.getLastSelectedDisplayModeType())
        bind(
            Observable.combineLatest(
                stockDetails,
                dividendsPayoutDisplayModeInput.doOnNext {
                    dividendsDisplayModeUseCase.setDisplayModeType(it.typeId)
                }.startWithItem(lastSelectedDividendsDisplayMode),
                { dividends, selectedDisplayMode ->
                    JavaOptional.ofNullable(
                        instrumentViewModelMapper.mapDividends(dividends.dividends, selectedDisplayMode)
                    )
                }
            ),
            dividendsOutput
        )
        // withLatestFrom drops taps that arrive before an overview has loaded. The tapped title,
        // the instrument id and the type id form the history arguments.
        bind(
            dividendsShowMoreInput.withLatestFrom(instrumentSubject)
                .map { (title, instrumentOverview) ->
                    Consumable(PayoutHistoryArgs(title, instrumentId, instrumentOverview.typeId))
                },
            payoutShowMoreOutput
        )

        // The mapper gets the whole stock details, and a null result becomes an empty Optional.
        bind(
            stockDetails
                .map { JavaOptional.ofNullable(instrumentViewModelMapper.mapUpcomingEvents(it)) },
            upcomingEventsOutput
        )

        // As with the underlying row, the mapping is moved to the main thread, where
        // similarStockPriceViewModelProvider is handed to the mapper.
        bind(
            stockDetails.observeOn(AndroidSchedulers.mainThread()).map {
                instrumentViewModelMapper.mapToSimilarStocksUiModel(it.similarStocks, similarStockPriceViewModelProvider)
            },
            similarStocksOutput
        )

        // Each position or performance type change fetches the view model under a fixed key and
        // reconfigures it with the instrument id and type. Without a position, the row is None.
        bind(
            Observable.combineLatest(
                portfolioPositionsObservable.observeOn(AndroidSchedulers.mainThread()),
                changePositionPerformanceInput,
                { positionEntry, performanceType ->
                    if (positionEntry.toNullable() != null) {
                        // An AndroidX ViewModelProvider returns the same instance for the same
                        // key. Keeping this key constant makes repeated emissions reuse one view
                        // model instead of creating new ones.
                        val positionViewModel = instrumentEntryViewModelProvider.get(
                            "instrumentPositionEntry",
                            InstrumentPositionPerformanceViewModel::class.java
                        )
                        positionViewModel.input.configure(instrumentId, performanceType)
                        positionViewModel.toOptional<InstrumentPositionPerformanceViewModelContract>()
                    } else {
                        None
                    }
                }
            ),
            positionsEntryOutput
        )

        // Every non-derivative type goes through metrics. switchMap drops the previous combination
        // when a new overview arrives.
        bind(
            instrumentSubject.filter { it.typeId != InstrumentTypeId.DERIVATIVE }
                .switchMap {
                    metrics(it, performance, ticker, stockDetails, etfDetails, cryptoDetails)
                },
            stockTradingMetricsEntryOutput
        )

        // distinctUntilChanged skips equal overviews so the ticker subscription is not restarted.
        // The non-null assertion requires every derivative overview to carry derivativeInfo,
        // otherwise the stream ends with an error.
        bind(
            instrumentSubject.filter { it.typeId == InstrumentTypeId.DERIVATIVE }
                .distinctUntilChanged().switchMap {
                    ticker.map { ticker ->
                        instrumentViewModelMapper.createDerivativeTradingMetrics(it.derivativeInfo!!, ticker)
                    }
                },
            derivativeMetricsEntryOutput
        )

        // Pairs the instrument id with the latest home exchange id. Buy, sell and the more options
        // dialog read the newest value from here.
        val exchangeIdSource = BehaviorSubject.create<InstrumentExchangeId>()
        bind(
            exchangeIdObservable.map { InstrumentExchangeId(instrumentId = instrumentId, exchangeId = it) },
            exchangeIdSource
        )

        // A buy click passes only with an active portfolio, then takes the latest exchange id. The
        // click is tracked as InstrumentBuy after the Consumable is built.
        bind(
            buyButtonClickedInput
                .latestItemFrom(hasActivePortfolio)
                .filter { it }
                .latestItemFrom(exchangeIdSource) { id -> Consumable(id) }
                .doOnNext { trackClickEventUseCase(TrackingClickEvent.InstrumentBuy) },
            startBuyOutput
        )

        // Sellable quantity at the current home exchange, fetched again through switchMap when the
        // exchange changes.
        val availableSize = BehaviorSubject.create<BigDecimal>()
        bind(
            exchangeIdObservable.switchMap { exchangeId -> getAvailableSize(instrumentId, exchangeId) },
            availableSize
        )

        // Example: with an active portfolio and an available size of 0.5, the sell flow opens. A
        // size of 0 stops here and is handled by the no-shares pipeline below.
        bind(
            sellButtonClickedInput
                .latestItemFrom(hasActivePortfolio)
                .filter { it }
                .latestItemFrom(availableSize)
                .filter { it > BigDecimal.ZERO }
                .latestItemFrom(exchangeIdSource) { id -> Consumable(id) }
                .doOnNext { trackClickEventUseCase(TrackingClickEvent.InstrumentSell) },
            startSellOutput
        )

        // This pipeline does not read the portfolio flag. A click without an active portfolio and
        // with nothing available therefore reaches both this output and showTradingBlocked.
        bind(
            sellButtonClickedInput
                .latestItemFrom(availableSize)
                .filter { it <= BigDecimal.ZERO }
                .map { Consumable(Unit) }
                .doOnNext { trackDialogOpenUseCase(TrackingDialogEvent.OpenOrder) },
            noSharesAvailableOutput
        )

        // Tracks the open orders tap before wrapping it as an event.
        bind(
            showOpenOrdersClickedInput
                .doOnNext { trackClickEventUseCase(TrackingClickEvent.OpenOrderAction) }
                .map { Consumable(it) },
            showOpenOrdersOutput
        )

        // Both the exchange id and the overview must have emitted, otherwise withLatestFrom drops
        // the tap. The dialog gets the exchange id and the overview's derivative product
        // categories.
        bind(
            showMoreOptionsInput.withLatestFrom(exchangeIdSource, instrumentSubject) { _, instrumentExchangeId, instrumentOverview ->
                val moreOptions = InstrumentViewModelContract.MoreOptions(instrumentExchangeId, instrumentOverview.derivativeProductCategories)
                Consumable(moreOptions)
            },
            showMoreOptionsOutput
        )

        // trading is blocked while there is no active portfolio
        bind(
            Observable.merge(buyButtonClickedInput, sellButtonClickedInput)
                .latestItemFrom(hasActivePortfolio)
                .filter { !it }
                .map { Consumable(Unit) },
            showTradingBlockedOutput
        )

        // The row view model comes from savingsPlanViewModelProvider on the main thread. None from
        // the subject becomes an empty Optional.
        bind(
            savingsPlanSubject.observeOn(AndroidSchedulers.mainThread()).map { savingsPlan ->
                (if (savingsPlan is Some) {
                    InstrumentViewModelContract.SavingsPlanEntry(
                        savingsPlan.value.id,
                        createSavingsPlanViewModel(savingsPlan.value)
                    )
                } else {
                    null
                }).toOptional()
            },
            savingsPlanOutput
        )

        // only opens the creation flow while no savings plan exists for this instrument
        bind(
            navigateSavingsPlanInput.withLatestFrom(savingsPlanSubject)
                .mapOptional { (requestCode, savingPlan) ->
                    if (savingPlan is None) {
                        // The request code goes unchanged into the creation arguments. An existing
                        // plan yields an empty value, which mapOptional drops.
                        JavaOptional.of(requestCode)
                    } else {
                        JavaOptional.empty<Int>()
                    }
                }
                .map {
                    Consumable(
                        InstrumentViewModelContract.SavingsPlanActivityArguments(
                            instrumentId,
                            it
                        )
                    )
                },
            openCreateSavingsPlanOutput
        )

        // When a plan is present, filterSome lets the click through as an existing-plan event, the
        // counterpart of the creation flow above.
        bind(
            navigateSavingsPlanInput.latestItemFrom(savingsPlanSubject)
                .filterSome()
                .map { Consumable(Unit) },
            existingSavingsPlanOutput
        )

        // With the sector flag off, there is no output at all. An empty etfDetails passes a null
        // breakdown to the mapper, and the result is wrapped with ofNullable.
        bind(
            etfDetails
                .filter { etfDetailsSectorBreakdownFeatureEnabled() }
                .map {
                    JavaOptional.ofNullable(
                        instrumentViewModelMapper.mapToCommonBreakdownUiModel(
                            it.orNull()?.sectorBreakdown, GraphicBreakdownUiModel.BreakdownType.SECTOR
                        )
                    )
                },
            sectorBreakdownOutput
        )
        // A tap reads the latest sector section. When it is empty nothing is sent; otherwise the
        // full expandable list goes out with the tapped title.
        observe(sectorBreakdownShowMoreInput.withLatestFrom(sectorBreakdownOutput)) { (title, breakdown) ->
            breakdown.orNull()?.let {
                breakdownShowMoreOutput.onNext(Consumable(BreakdownListArgs(title, it.expandableList.full)))
            }
        }

        // Same shape as the sector breakdown, using the country list and the COUNTRY type.
        bind(
            etfDetails
                .filter { etfDetailsCountryBreakdownFeatureEnabled() }
                .map {
                    JavaOptional.ofNullable(
                        instrumentViewModelMapper.mapToCommonBreakdownUiModel(
                            it.orNull()?.countryBreakdown, GraphicBreakdownUiModel.BreakdownType.COUNTRY
                        )
                    )
                },
            countryBreakdownOutput
        )
        // Mirrors the sector observer for the country section and shares breakdownShowMoreOutput
        // with it.
        observe(countryBreakdownShowMoreInput.withLatestFrom(countryBreakdownOutput)) { (title, breakdown) ->
            breakdown.orNull()?.let {
                breakdownShowMoreOutput.onNext(Consumable(BreakdownListArgs(title, it.expandableList.full)))
            }
        }

        // Emits for funds with the focus flag on, once etfDetails has any value, which its leading
        // empty Optional ensures. Until the details load, the mapper is called with null details.
        bind(
            Observable.combineLatest(
                instrumentSubject
                    .filter { instrumentOverview -> instrumentOverview.typeId == InstrumentTypeId.FUND }
                    .filter { etfDetailsFocusFeatureEnabled() },
                etfDetails,
                focusParagraphShowMoreInput.startWithItem(false),
                { instrumentOverview, etfDetails, focusParagraphShowMore ->
                    JavaOptional.of(
                        instrumentViewModelMapper.createEtfFocusUiModel(
                            instrumentOverview,
                            etfDetails.orNull(),
                            focusParagraphShowMore
                        )
                    )
                }
            ),
            focusOutput
        )

        // Writes to the same focusOutput as the fund pipeline, and the type filters keep the two
        // apart. ofNullable covers a null crypto focus model.
        bind(
            Observable.combineLatest(
                instrumentSubject
                    .filter { instrumentOverview -> instrumentOverview.typeId == InstrumentTypeId.CRYPTO }
                    .filter { isCryptoFocusFeatureEnabled() },
                cryptoDetails,
                focusParagraphShowMoreInput.startWithItem(false),
                { instrumentOverview, cryptoDetails, focusParagraphShowMore ->
                    JavaOptional.ofNullable(
                        instrumentViewModelMapper.createCryptoFocusUiModel(
                            instrumentOverview,
                            cryptoDetails.orNull(),
                            focusParagraphShowMore
                        )
                    )
                }
            ),
            focusOutput
        )

        val lastSelectedDistributionsDisplayMode =
            PayoutDisplayMode.fromId(distributionsDisplayModeUseCase.getLastSelectedDisplayModeType())
        // Built once and used by a single combineLatest, so each new mode is saved once before it
        // reaches the mapper.
        val distributionsDisplayMode = distributionsPayoutDisplayModeInput.doOnNext {
            distributionsDisplayModeUseCase.setDisplayModeType(it.typeId)
        }.startWithItem(lastSelectedDistributionsDisplayMode)
        // With the distributions flag off, there is no output. With the flag on but no ETF
        // details, the section is an empty Optional.
        bind(
            Observable.combineLatest(
                etfDetails.filter { isFeatureEnabled(FeatureFlagEtfDetailsDistributions.INSTANCE) },
                distributionsDisplayMode,
                { etfDetails, displayMode ->
                    JavaOptional.ofNullable(
                        etfDetails.orNull()?.let { etf ->
                            instrumentViewModelMapper.mapDistributions(
                                etf.distributionPolicy,
                                etf.distributions,
                                displayMode
                            )
                        }
                    )
                }
            ),
            distributionOutput
        )

        // Shares payoutShowMoreOutput with the dividends show-more and differs only in the tapped
        // label.
        bind(
            distributionShowMoreInput.withLatestFrom(instrumentSubject)
                .map { (dividendsListLabel, instrumentOverview) ->
                    Consumable(
                        PayoutHistoryArgs(
                            dividendsListLabel,
                            instrumentId,
                            instrumentOverview.typeId
                        )
                    )
                },
            payoutShowMoreOutput
        )

        // Applies to funds with the core data flag on. combineLatest waits for the overview, while
        // etfDetails already starts with an empty Optional, so the mapper first runs with null
        // details.
        bind(
            Observable.combineLatest(
                instrumentSubject.filter { it.typeId == InstrumentTypeId.FUND },
                etfDetails.filter { etfDetailsCoreDataFeatureEnabled() },
                { instrumentOverview, etfDetails ->
                    instrumentViewModelMapper.mapToCoreDataUiModel(
                        instrumentOverview,
                        etfDetails.orNull()
                    )
                }
            ),
            coreDataOutput
        )

        // The crypto counterpart writes to the same coreDataOutput. The type filters leave only
        // one of the two active per instrument.
        bind(
            Observable.combineLatest(
                instrumentSubject.filter { it.typeId == InstrumentTypeId.CRYPTO },
                cryptoDetails.filter { isCryptoCoreDataFeatureEnabled() },
                { instrumentOverview, cryptoDetails ->
                    instrumentViewModelMapper.mapToCoreDataUiModel(
                        instrumentOverview,
                        cryptoDetails.orNull()
                    )
                }
            ),
            coreDataOutput
        )

        // Emits once the type, the home exchange name and the jurisdiction have all arrived, and
        // again when any of them changes.
        bind(
            Observable.combineLatest(
                instrumentSubject.map { it.typeId },
                instrumentExchangeObservable.map { exchange -> exchange.exchange.name },
                jurisdictionUseCase.jurisdiction().toObservable(),
                { instrumentType, exchangeName, jurisdiction ->
                    instrumentViewModelMapper.mapDisclaimerUiModel(
                        instrumentType, exchangeName, jurisdiction
                    )
                }
            ),
            disclaimerOutput
        )

        bind(
            navigateStockHistoryInput.map {
                Consumable(InstrumentViewModelContract.StockHistoryActivityArguments(instrumentId))
            },
            openStockHistoryPreviewOutput
        )

        // Pairs the tapped tag with the presentation type of the latest overview. it.first is the
        // tag and it.second the type.
        bind(
            navigateInformationTagSearchInput.withLatestFrom(instrumentSubject.map { InstrumentType.getType(it.typeId) })
                .map {
                    Consumable(InstrumentViewModelContract.SearchResultsActivityArguments(it.first, it.second))
                },
            openInformationTagSearchOutput
        )

        // A null warning message becomes an empty Optional.
        bind(
            instrumentSubject.map { instrumentOverview ->
                JavaOptional.ofNullable(instrumentOverview.warningMessage)
            },
            warningMessageOutput
        )
    }

    // The description starts empty, so the section is built before stock details arrive. It is
    // rebuilt when they do or when the show-more toggle changes, while the overview stays fixed
    // per call.
    private fun stockInformationObservable(
        instrumentOverview: InstrumentOverview, stockDetails: Observable<StockDetails>
    ): Observable<StockInformationUiModel> =
        Observable.combineLatest(
            stockDetails
                .map {
                    JavaOptional.ofNullable(instrumentViewModelMapper.stockDescription(it, instrumentOverview))
                }
                .startWithItem(JavaOptional.empty<String>()),
            companyDescriptionShowMoreInput,
            { stockDescription, companyDescriptionShowMore ->
                instrumentViewModelMapper.createStockInformation(
                    instrumentOverview, companyDescriptionShowMore, stockDescription.orNull()
                )
            }
        )

    // Funds have no description stream, only the show-more flag, so each toggle rebuilds the
    // section from the given overview.
    private fun fundInformationObservable(instrument: InstrumentOverview): Observable<StockInformationUiModel> =
        companyDescriptionShowMoreInput.map { companyDescriptionShowMore ->
            instrumentViewModelMapper.createFundInformation(instrument, companyDescriptionShowMore)
        }

    // Chooses the metric pipeline by type. Crypto with its metrics flag off yields an empty
    // Observable, so the metrics output gets nothing new. Every remaining non-derivative type uses
    // oldMetrics.
    private fun metrics(
        instrumentOverview: InstrumentOverview,
        performance: Observable<Performance>,
        ticker: Observable<Ticker>,
        stockDetails: Observable<StockDetails>,
        etfDetails: Observable<JavaOptional<EtfDetails>>,
        cryptoDetails: Observable<JavaOptional<CryptoDetails>>,
    ): Observable<MetricsUiModel> {
        return when (instrumentOverview.typeId) {
            InstrumentTypeId.STOCK -> stockMetrics(performance, ticker, stockDetails)
            InstrumentTypeId.FUND -> etfMetrics(performance, ticker, instrumentOverview, etfDetails)
            InstrumentTypeId.CRYPTO -> {
                if (isCryptoMetricsFeatureEnabled()) {
                    cryptoMetrics(performance, ticker, cryptoDetails)
                } else {
                    Observable.empty()
                }
            }
            else -> oldMetrics(performance, ticker)
        }
    }

    // Waits for performance, ticker and the chart. The stock details start as empty, so metrics
    // appear before the details load and are rebuilt once they do.
    private fun stockMetrics(
        performance: Observable<Performance>, ticker: Observable<Ticker>, stockDetails: Observable<StockDetails>
    ): Observable<MetricsUiModel> = Observable.combineLatest(performance, ticker, aggregatedHistoryOutput, stockDetails
        .map { JavaOptional.of(it) }
        .startWithItem(JavaOptional.empty())) { performance, ticker, history, stockDetails ->
        instrumentViewModelMapper.createStocksTradingMetrics(ticker, performance, history, stockDetails.orNull())
    }

    // Uses the same inputs without details and passes null to the stock metrics builder. Like all
    // metric pipelines, it emits nothing until the chart has loaded.
    private fun oldMetrics(performance: Observable<Performance>, ticker: Observable<Ticker>): Observable<MetricsUiModel> =
        Observable.combineLatest(performance, ticker, aggregatedHistoryOutput,
            { performance, ticker, history ->
                instrumentViewModelMapper.createStocksTradingMetrics(ticker, performance, history, null)
            })

    // Adds no leading item, because etfDetails already starts with an empty Optional. The
    // overview's fund info is passed as well.
    private fun etfMetrics(
        performance: Observable<Performance>,
        ticker: Observable<Ticker>,
        instrumentOverview: InstrumentOverview,
        etfDetails: Observable<JavaOptional<EtfDetails>>
    ): Observable<MetricsUiModel> = Observable.combineLatest(performance, ticker, aggregatedHistoryOutput, etfDetails,
        { performance, ticker, history, etfDetails ->
            instrumentViewModelMapper.createFundTradingMetrics(
                ticker, performance, history, instrumentOverview.fundInfo, etfDetails.orNull(),
            )
        })

    // Works like etfMetrics and relies on the leading empty Optional of cryptoDetails.
    private fun cryptoMetrics(
        performance: Observable<Performance>,
        ticker: Observable<Ticker>,
        cryptoDetails: Observable<JavaOptional<CryptoDetails>>
    ): Observable<MetricsUiModel> = Observable.combineLatest(performance, ticker, aggregatedHistoryOutput, cryptoDetails,
        { performance, ticker, history, cryptoDetails ->
            instrumentViewModelMapper.createCryptoTradingMetrics(
                ticker, performance, history, cryptoDetails.orNull(),
            )
        })

    // Uses the SavingsPlan title type for the row.
    private fun createSavingsPlanViewModel(savingsPlan: SavingsPlan): SavingsPlanViewModel =
        savingsPlanViewModelProvider.get(savingsPlan, SavingsPlanViewModelContract.TitleType.SavingsPlan)

    override fun showMoreNews() {
        showMoreNewsInput.onNext(Unit)
    }

    override fun setChartRange(range: ChartRange) {
        chartRangeInput.onNext(range)
    }

    override fun companyDescriptionShowMore(showMore: Boolean) {
        companyDescriptionShowMoreInput.onNext(showMore)
    }

    override fun buyButtonClicked() {
        buyButtonClickedInput.onNext(Unit)
    }

    override fun sellButtonClicked() {
        sellButtonClickedInput.onNext(Unit)
    }

    override fun showOpenOrdersClicked() {
        showOpenOrdersClickedInput.onNext(Unit)
    }

    // Tracks the tap and computes the next daily type from the current one. It saves that type as
    // the position tag preference and only then emits it, so the stored preference already matches
    // when the row is reconfigured.
    override fun changePositionPerformance() {
        trackEventUseCase(TrackingEvent.PerformanceIndicatorUsed)
        val type = PerformanceTimeType.nextDailyType(changePositionPerformanceInput.value?.value)
        performanceTagTypeUseCase.setTagType(
            PerformanceTagTypeUseCase.LocationType.InstrumentPosition, type.mapToPerformanceTagType()
        )
        changePositionPerformanceInput.onNext(type)
    }

    override fun showMoreOptionsDialogClicked() {
        showMoreOptionsInput.onNext(Unit)
    }

    override fun dividendsPayoutDisplayMode(displayMode: PayoutDisplayMode) =
        dividendsPayoutDisplayModeInput.onNext(displayMode)

    override fun distributionsPayoutDisplayMode(displayMode: PayoutDisplayMode) {
        distributionsPayoutDisplayModeInput.onNext(displayMode)
    }

    override fun openCreateSavingsPlans(requestCode: Int) {
        navigateSavingsPlanInput.onNext(requestCode)
    }

    override fun focusParagraphShowMore(showMore: Boolean) {
        focusParagraphShowMoreInput.onNext(showMore)
    }

    override fun showMoreSectorBreakdown(title: Text) {
        sectorBreakdownShowMoreInput.onNext(title)
    }

    override fun showMoreCountryBreakdown(title: Text) {
        countryBreakdownShowMoreInput.onNext(title)
    }

    override fun showMoreCompositionBreakdown() {
        compositionBreakdownShowMoreInput.onNext(Unit)
    }

    override fun showMoreDividends(title: String) {
        dividendsShowMoreInput.onNext(title)
    }

    override fun showMoreDistribution(title: String) {
        distributionShowMoreInput.onNext(title)
    }

    // Opens the stock history preview for this instrument.
    override fun showMoreMetricsData() =
        navigateStockHistoryInput.onNext(Unit)

    // Each tag is paired with the instrument type in init, and a tap before the overview loads is
    // dropped.
    override fun showInformationTagSearchResults(searchTag: SearchModel.Tag) =
        navigateInformationTagSearchInput.onNext(searchTag)

    override fun instrumentName(): Observable<String> = instrumentNameOutput

    override fun instrumentType(): Observable<InstrumentType> = instrumentTypeOutput

    override fun instrumentPrice(): Observable<String> = instrumentPriceOutput

    // This is the subject the metrics combine with, so the chart must load before any metrics
    // appear.
    override fun chartEntry(): Observable<TRChartData> = aggregatedHistoryOutput

    override fun stockEtfInformationSection(): Observable<StockInformationUiModel> =
        stockEtfInformationOutput

    override fun derivativeInformationSection(): Observable<InformationSectionUiModel> =
        derivativeInformationOutput

    override fun instrumentNewsList(): Observable<NewsList> = newsOutput

    override fun buttonBarEntry(): Observable<ButtonBarEntry> = buttonBarEntryOutput

    override fun stockTradingMetricsEntry(): Observable<MetricsUiModel> =
        stockTradingMetricsEntryOutput

    override fun derivativeMetricsEntry(): Observable<DerivativeTradingMetrics> =
        derivativeMetricsEntryOutput

    override fun positionsEntry(): Observable<Optional<InstrumentPositionPerformanceViewModelContract>> =
        positionsEntryOutput

    override fun startBuyTradingOverview(): Observable<Consumable<InstrumentExchangeId>> =
        startBuyOutput

    override fun startSellTradingOverview(): Observable<Consumable<InstrumentExchangeId>> =
        startSellOutput

    override fun noSharesAvailable(): Observable<Consumable<Unit>> = noSharesAvailableOutput

    override fun showOpenOrders(): Observable<Consumable<Unit>> = showOpenOrdersOutput

    override fun showMoreOptions(): Observable<Consumable<InstrumentViewModelContract.MoreOptions>> =
        showMoreOptionsOutput

    override fun showTradingBlocked(): Observable<Consumable<Unit>> = showTradingBlockedOutput

    override fun underlyingEntry(): Observable<InstrumentUnderlyingEntryViewModelContract> = underlyingEntryOutput

    // ViewModelProvider.get with a class alone uses a key derived from that class. Each call
    // therefore returns the same underlying entry view model, configured again with the new data.
    private fun createItemInstrumentViewModel(listEntryData: InstrumentListEntryData): InstrumentUnderlyingEntryViewModelContract {
        return instrumentEntryViewModelProvider.get(InstrumentUnderlyingEntryViewModel::class.java)
            .also { it.input.configureWith(listEntryData) }
    }

    override fun disclaimer(): Observable<DisclaimerUiModel> = disclaimerOutput

    override fun analysis(): Observable<JavaOptional<InstrumentAnalysisUiModel>> = analysisOutput

    override fun earningsCall(): Observable<JavaOptional<EarningsCallUiModel>> = earningsCallOutput

    override fun peerPerformance(): Observable<PeerPerformanceEntity> = Observable.empty()

    override fun upcomingEvents(): Observable<JavaOptional<UpcomingEventsEntity>> = upcomingEventsOutput

    // Builds a new chain on each call instead of reading a subject. A null order list becomes
    // empty, and only this instrument's orders are sorted and turned into rows on the main thread.
    override fun orderList(): Observable<OpenOrders> =
        orderRepository.subscribeOrdersOverview()
            .map { it.orders ?: emptyList() }
            .filterList { it.instrumentId == instrumentId }
            .map(instrumentOpenOrdersSorter::sort)
            .observeOn(AndroidSchedulers.mainThread())
            .map { singleOrders ->
                // at most five orders are listed, the rest is reachable through the show more button
                val showMoreButton = singleOrders.size > 5
                // Example: seven matching orders give five rows and a true flag, while exactly
                // five give five rows and a false flag.
                OpenOrders(
                    singleOrders.take(minOf(singleOrders.size, 5)).map { mapToOpenOrderViewModel(it) },
                    showMoreButton
                )
            }

    private fun mapToOpenOrderViewModel(singleOrder: SingleOrder) =
        OrderEntry(singleOrder.id, openOrderViewModel(singleOrder))

    // Each row is titled by order type.
    private fun openOrderViewModel(singleOrderEntry: SingleOrder): OpenOrderCellContract {
        return openOrderCellViewModelModelProvider.get(
            singleOrderEntry, OpenOrderCellContract.TitleType.ORDER_TYPE
        )
    }

    override fun stockDividends(): Observable<JavaOptional<DividendsUiModel>> = dividendsOutput

    override fun etfDistribution(): Observable<JavaOptional<DistributionUiModel>> = distributionOutput

    override fun createSavingsPlanButton(): Observable<Optional<CreateSavingsPlanEntry>> = createSavingsPlanButtonOutput

    override fun savingsPlan(): Observable<Optional<InstrumentViewModelContract.SavingsPlanEntry>> = savingsPlanOutput

    override fun existingSavingsPlan(): Observable<Consumable<Unit>> = existingSavingsPlanOutput

    override fun showInstrumentIsKnockedInfo(): Observable<Boolean> = showInstrumentIsKnockedInfoOutput

    override fun derivativeOptions(): Observable<List<DerivativeOptionUiModel>> = derivativeOptionsOutput

    override fun similarStocks(): Observable<List<SimilarStockUiModel>> = similarStocksOutput

    override fun sectorBreakdown(): Observable<JavaOptional<CommonBreakdownUiModel>> = sectorBreakdownOutput

    override fun breakdownShowMore(): Observable<Consumable<BreakdownListArgs>> = breakdownShowMoreOutput

    override fun countryBreakdown(): Observable<JavaOptional<CommonBreakdownUiModel>> = countryBreakdownOutput

    override fun payoutShowMore(): Observable<Consumable<PayoutHistoryArgs>> = payoutShowMoreOutput

    override fun focus(): Observable<JavaOptional<FocusUiModel>> = focusOutput

    override fun compositionBreakdown(): Observable<JavaOptional<CompositionBreakdownUiModel>> =
        breakdownCompositionOutput

    override fun compositionBreakdownShowMore(): Observable<Consumable<String>> = compositionBreakdownShowMoreOutput

    override fun openCreateSavingsPlan(): Observable<Consumable<InstrumentViewModelContract.SavingsPlanActivityArguments>> =
        openCreateSavingsPlanOutput

    override fun coreData(): Observable<CoreDataUiModel> = coreDataOutput

    override fun stockHistoryArguments(): Observable<Consumable<InstrumentViewModelContract.StockHistoryActivityArguments>> =
        openStockHistoryPreviewOutput

    override fun informationTagSearchArguments(): Observable<Consumable<InstrumentViewModelContract.SearchResultsActivityArguments>> =
        openInformationTagSearchOutput

    override fun warningMessage(): Observable<JavaOptional<String>> = warningMessageOutput

    override fun onCleared() {
        super.onCleared()
        for (viewModel in childViewModels) {
            viewModel.onCleared()
        }
    }

    // Each check asks the provider at call time. Pipelines call these inside filter, so the flag
    // is read again for every emission.
    private fun etfDetailsFeatureEnabled(): Boolean =
        isFeatureEnabled(FeatureFlagEtfDetails.INSTANCE)

    private fun etfDetailsCompositionBreakdownFeatureEnabled(): Boolean =
        isFeatureEnabled(FeatureFlagEtfDetailsCompositionBreakdown.INSTANCE)

    private fun etfDetailsFocusFeatureEnabled(): Boolean =
        isFeatureEnabled(FeatureFlagEtfDetailsFocus.INSTANCE)

    private fun etfDetailsSectorBreakdownFeatureEnabled(): Boolean =
        isFeatureEnabled(FeatureFlagEtfDetailsSectorBreakdown.INSTANCE)

    private fun etfDetailsCountryBreakdownFeatureEnabled(): Boolean =
        isFeatureEnabled(FeatureFlagEtfDetailsCountryBreakdown.INSTANCE)

    private fun etfDetailsCoreDataFeatureEnabled() =
        isFeatureEnabled(FeatureFlagEtfDetailsCoreData.INSTANCE)

    private fun isCryptoFeatureEnabled() =
        isFeatureEnabled(FeatureFlagCrypto.INSTANCE)

    private fun isCryptoCoreDataFeatureEnabled() =
        isFeatureEnabled(FeatureFlagCryptoCoreData.INSTANCE)

    private fun isCryptoMetricsFeatureEnabled() =
        isFeatureEnabled(FeatureFlagCryptoMetrics.INSTANCE)

    private fun isCryptoFocusFeatureEnabled(): Boolean =
        isFeatureEnabled(FeatureFlagCryptoFocus.INSTANCE)

    private fun isFeatureEnabled(featureFlag: FeatureFlag): Boolean =
        featureFlagProvider.isFeatureEnabled(featureFlag)

    // Distinguishes Some from None for the koptional Optional that the savings plan subject holds.
    private fun <T : Any> Optional<out T>.isSome(): Boolean = this is Some
}
