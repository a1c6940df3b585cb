/*
 * Drives one row of a portfolio instrument list as a reactive view model. configureWith pushes an
 * entry and a performance time type into behavior subjects, and setupSubscriptions derives every
 * displayed value from them through Rx chains that bind into private output subjects. The
 * instrument and its instrument/exchange id pair are loaded once per distinct instrument id and
 * replay-shared, and that id pair feeds a live ticker stream. Price, trend arrow, chart and
 * performance tag all build on the ticker. Clicks go through entryClicked and come out as a
 * one-shot instrument id on showEntryDetails.
 */
package de.lanrovo.presentation.viewmodels.portfolio.entry

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.feature.savingsplan.domain.SavingsPlanRepository
import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.interactor.instrument.CombinedAggregateHistoryUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeIdUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.domain.model.quotes.asPerformanceTrend
import de.lanrovo.domain.repository.QuotesRepository
import de.lanrovo.presentation.mapper.mapToHistoryRange
import de.lanrovo.presentation.models.ChartRange
import de.lanrovo.presentation.models.InstrumentListEntryData
import de.lanrovo.presentation.models.PerformanceTagValue
import de.lanrovo.presentation.models.PerformanceTimeType
import de.lanrovo.presentation.models.PriceChangeIndicator
import de.lanrovo.presentation.models.TRChartData
import de.lanrovo.presentation.models.isPerformanceTypeDaily
import de.lanrovo.presentation.models.isPerformanceTypeSinceBuy
import de.lanrovo.presentation.models.isTypeDaily
import de.lanrovo.presentation.models.mapToPriceChangeIndicator
import de.lanrovo.presentation.models.translateToChartData
import de.lanrovo.presentation.utils.PerformanceTagCalculator
import de.lanrovo.presentation.utils.PriceFormatter
import de.lanrovo.presentation.viewmodels.portfolio.InstrumentEntryViewModelMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class InstrumentEntryViewModel @Inject constructor(
    private val quotesRepository: QuotesRepository,
    private val getInstrumentUseCase: GetInstrumentUseCase,
    private val getInstrumentExchangeIdUseCase: GetInstrumentExchangeIdUseCase,
    private val performanceTagCalculator: PerformanceTagCalculator,
    private val savingsPlanRepository: SavingsPlanRepository,
    private val viewModelMapper: InstrumentEntryViewModelMapper,
    private val combinedAggregateHistoryUseCase: CombinedAggregateHistoryUseCase,
    private val priceFormatter: PriceFormatter,
    private val positionNetValueUseCase: PositionNetValueUseCase,
) : BaseViewModel(), InstrumentEntryViewModelContract, InstrumentEntryViewModelContract.Input,
    InstrumentEntryViewModelContract.Output {

    //
    // # Properties
    //
    override val input = this
    /**
     * Both input and output return this same instance, so callers reach one object through either
     * side of the contract.
     */
    override val output = this

    //
    // # Input
    //
    private var firstConfigure = false
    /**
     * Holds the latest entry and replays it to late subscribers; nearly every chain in
     * setupSubscriptions starts from this subject.
     */
    private val inputDataSubject = BehaviorSubject.create<InstrumentListEntryData>()
    /**
     * A publish subject keeps no value, so a click sent before setupSubscriptions has subscribed
     * to it is lost.
     */
    private val showInstrumentDetailsSubject = PublishSubject.create<None>()
    /**
     * Starts as DailyRelative, so chains that combine it can emit before configureWith supplies a
     * type.
     */
    private val performanceTimeTypeSubject =
        BehaviorSubject.createDefault<PerformanceTimeType>(PerformanceTimeType.DailyRelative)

    //
    // # Output
    //
    private val titleSubject = BehaviorSubject.createDefault("\u2014")
    /**
     * Starts with an em dash, then shows the instrument id and later the loaded name.
     */
    override val title = titleSubject as Observable<String>

    /**
     * Starts as an empty optional, so observers get a value before any instrument has loaded.
     */
    private val subtitleSubject: BehaviorSubject<Optional<String>> =
        BehaviorSubject.createDefault(null.toOptional())
    override val subtitle = subtitleSubject as Observable<Optional<String>>

    private val currentPriceSubject = BehaviorSubject.create<String>()
    override val currentPrice = currentPriceSubject as Observable<String>

    private val showSavingsPlanIconSubject = BehaviorSubject.create<Boolean>()
    override val showSavingsPlanIcon = showSavingsPlanIconSubject as Observable<Boolean>

    private val amountSubject = BehaviorSubject.create<String>()
    override val amount = amountSubject as Observable<String>

    /**
     * Navigation events are not replayed, so a new subscriber does not reopen details for an
     * earlier click.
     */
    private val showEntryDetailsSubject = PublishSubject.create<String>()
    override val showEntryDetails = showEntryDetailsSubject as Observable<String>

    /**
     * Arrow changes reach only current subscribers, because a publish subject does not replay the
     * last trend.
     */
    private val indicatorStateSubject = PublishSubject.create<PriceChangeIndicator>()
    override val indicatorState = indicatorStateSubject as Observable<PriceChangeIndicator>

    private val derivativeTagsSubject = BehaviorSubject.create<Optional<InstrumentEntryViewModelContract.DerivativeTags>>()
    override val derivativeTags = derivativeTagsSubject as Observable<Optional<InstrumentEntryViewModelContract.DerivativeTags>>

    private val isChartVisibleSubject = BehaviorSubject.create<Boolean>()
    override val isChartVisible = isChartVisibleSubject as Observable<Boolean>

    private val amountIsVisibleSubject = BehaviorSubject.create<Boolean>()
    override val amountIsVisible = amountIsVisibleSubject as Observable<Boolean>

    private val chartDataSubject = BehaviorSubject.create<TRChartData>()
    override val chartData = chartDataSubject as Observable<TRChartData>

    private val performanceTagTextSubject = BehaviorSubject.create<PerformanceTagValue>()
    override val performanceTagText = performanceTagTextSubject as Observable<PerformanceTagValue>

    //
    // # Util
    //
    /**
     * Wires the input subjects to the output subjects; only the first call has an effect.
     */
    override fun setupSubscriptions() {
        // Without this guard, each further call would build and bind another copy of every chain
        // below.
        if (firstConfigure) return
        firstConfigure = true

        //
        // Instrument
        //
        val instrumentObservable = inputDataSubject
            .distinctUntilChanged { instrumentEntry -> instrumentEntry.instrumentId }
            .switchMap { instrumentEntry ->
                getInstrumentUseCase(instrumentEntry.instrumentId)
            }
            .replayingShare()

        //
        // Instrument ID
        //
        val instrumentExchangeIdObservable = inputDataSubject
            .distinctUntilChanged { instrumentEntry -> instrumentEntry.instrumentId }
            .switchMap { instrumentEntry ->
                getInstrumentExchangeIdUseCase(instrumentEntry.instrumentId)
            }
            .replayingShare()

        //
        // Quotes
        //
        val tickerObservable = instrumentExchangeIdObservable
            .switchMap { (instrumentId, exchangeId) ->
                quotesRepository.subscribeTicker(instrumentId, exchangeId)
            }
            .distinctUntilChanged()
            .replayingShare()

        //
        // Title
        //
        val instrumentNameObservable: Observable<String> = instrumentObservable.map { instrument ->
            when {
                // For a derivative the product category name replaces the instrument name; `!!`
                // requires derivativeInfo to be set on every derivative.
                instrument.typeId == InstrumentType.DERIVATIVE -> instrument.derivativeInfo!!.productCategoryName
                else -> instrument.instrumentName
            }
        }

        // For each entry the title first shows the raw id and then the loaded name. For example,
        // id "A1" shows "A1" until the name arrives; switchMap drops the previous entry's name
        // stream.
        val instrumentTitleObservable = inputDataSubject
            .map { instrumentEntry -> instrumentEntry.instrumentId }
            .switchMap { instrumentId ->
                instrumentNameObservable.startWithItem(instrumentId)
            }
            .distinctUntilChanged()

        bind(
            instrumentTitleObservable,
            titleSubject,
        )

        //
        // Subtitle
        //
        val subTitleObservable = instrumentObservable.map { instrument ->
            when {
                // Only derivatives get a subtitle, taken from the mapper; all other types map to
                // None, and repeated values are dropped.
                instrument.typeId == InstrumentType.DERIVATIVE -> viewModelMapper
                    .getDerivativeSubtitle(instrument.derivativeInfo!!).toOptional()
                else -> None
            }
        }.distinctUntilChanged()

        bind(
            subTitleObservable,
            subtitleSubject,
        )

        //
        // Current price
        //

        val currentPriceObservable = performanceTimeTypeSubject
            .map { performanceTimeType -> performanceTimeType.isTypeDaily() }
            .distinctUntilChanged()
            .switchMap { isTypeDaily ->
                positionNetValueUseCase.netValue(
                    tickerObservable = tickerObservable,
                    entryObservable = inputDataSubject,
                    useLastPrice = isTypeDaily
                )
            }
            .map { optionalPrice ->
                when {
                    // A present net value is formatted and an empty one becomes an em dash. Only a
                    // change in isTypeDaily restarts the net value stream, because that boolean is
                    // deduplicated before switchMap.
                    optionalPrice.isPresent -> priceFormatter(optionalPrice.get())
                    else -> "\u2014"
                }
            }
            .distinctUntilChanged()

        // The price chain subscribes to the shared ticker rather than opening its own, since
        // tickerObservable is replay-shared.
        bind(
            currentPriceObservable,
            currentPriceSubject,
        )

        //
        // Show savings plan icon
        //
        val showSavingsPlanIconObservable = Observable.combineLatest(
            instrumentObservable,
            performanceTimeTypeSubject,
            savingsPlanRepository.subscribeSavingsPlans(),
            { instrument, performanceTimeType, savingsPlans ->
                val isSavingsPlanPositionAvailable =
                    savingsPlans.firstOrNull { savingsPlan -> savingsPlan.instrumentId == instrument.isin } != null
                // The icon shows only when some savings plan's instrumentId equals this
                // instrument's isin and the time type is not daily; a daily type always hides it.
                isSavingsPlanPositionAvailable && !performanceTimeType.isTypeDaily()
            })
        bind(
            showSavingsPlanIconObservable,
            showSavingsPlanIconSubject
        )

        //
        // Amount
        //
        val amountObservable =
            inputDataSubject.map { instrumentEntry -> instrumentEntry.netSize }.distinctUntilChanged()
                .map(viewModelMapper::formatQuantity)

        // netSize is deduplicated before formatting, so formatQuantity runs only when the quantity
        // actually changes.
        bind(
            amountObservable,
            amountSubject
        )

        //
        // Show Instrument Details
        //
        val showInstrumentDetailsObservable = showInstrumentDetailsSubject.switchMap {
            // Each click reads the first id from the replayed stream and take(1) completes it, so
            // one click yields one event. A click made before the id is available waits for it,
            // and a newer click replaces that wait.
            instrumentExchangeIdObservable.map { (instrumentId) -> instrumentId }.take(1)
        }

        bind(
            showInstrumentDetailsObservable,
            showEntryDetailsSubject
        )

        //
        // Ticker Arrow
        //
        val indicatorStateObservable = tickerObservable.map { ticker ->
            ticker.last.price to 0.toScaledBigDecimal()
        }.distinctUntilChanged()
            .scan { previous, current ->
                current.first to current.first.subtract(previous.first)
            }.map { (_, change) -> change.asPerformanceTrend() }
            .skip(1).map { trend ->
                trend.mapToPriceChangeIndicator()
            }

        // Each distinct last price is paired with a zero change, and scan swaps that zero for the
        // difference from the previous price. The first item passes through scan unchanged with
        // its zero, so skip(1) drops it. For example, prices 10.00 then 10.50 give a change of
        // 0.50, which asPerformanceTrend turns into the trend that drives the arrow.
        bind(
            indicatorStateObservable,
            indicatorStateSubject,
        )

        //
        // Derivative tags
        //
        val derivativeTagsObservable = instrumentObservable.map { instrument ->
            when {
                // Tags exist only for derivatives and carry the option type and the underlying's
                // display name; other types map to None.
                instrument.typeId == InstrumentType.DERIVATIVE -> InstrumentEntryViewModelContract.DerivativeTags(
                    instrument.derivativeInfo!!.properties.optionType,
                    instrument.derivativeInfo!!.underlying.displayName
                ).toOptional()
                else -> None
            }
        }

        bind(
            derivativeTagsObservable,
            derivativeTagsSubject
        )

        //
        // Chart Visibility
        //
        val isChartVisibleObservable = Observable.combineLatest(
            performanceTimeTypeSubject.isPerformanceTypeDaily(),
            instrumentObservable,
            { isPerformanceTypeDaily, instrument ->
                isPerformanceTypeDaily && instrument.typeId != InstrumentType.DERIVATIVE
            },
        )

        // The chart is visible only in daily mode and never for derivatives. combineLatest waits
        // for the instrument to load, so nothing is emitted before that.
        bind(
            isChartVisibleObservable,
            isChartVisibleSubject
        )

        //
        // Amount visibility
        //
        val amountIsVisibleObservable = performanceTimeTypeSubject.isPerformanceTypeSinceBuy()
        // The amount is visible only while the time type is since-buy.
        bind(
            amountIsVisibleObservable,
            amountIsVisibleSubject,
        )

        //
        // Chart Data
        //
        val chartDataObservable = instrumentExchangeIdObservable.switchMap { (instrumentId, exchangeId) ->
            Observable.combineLatest(
                combinedAggregateHistoryUseCase.get(
                    instrumentId = instrumentId,
                    exchangeId = exchangeId,
                    quotesRange = ChartRange.OneDay.mapToHistoryRange(),
                ),
                tickerObservable,
                { historyList, ticker ->
                    historyList.translateToChartData(ticker.pre.price, true)
                },
            )
        }.distinctUntilChanged()

        // For each id pair, the one-day history is combined with the live ticker. Every tick
        // rebuilds the chart data against the ticker's pre price, the value the performance tag
        // also uses as the day's first price. switchMap drops the old instrument's history when
        // the id changes, and identical chart data is skipped.
        bind(
            chartDataObservable,
            chartDataSubject
        )

        //
        // Performance tag
        //
        val performanceTagTextObservable = Observable.combineLatest(
            tickerObservable,
            inputDataSubject,
            performanceTimeTypeSubject,
            { ticker, singleEntry, performanceTimeType ->
                performanceTagCalculator.getPerformanceTagValueFor(
                    currentPrice = ticker.last.price,
                    firstPriceCurrentDay = ticker.pre.price,
                    buyPrice = singleEntry.unrealisedAverageCost,
                    amount = singleEntry.netSize,
                    profitValueType = performanceTimeType
                )
            },
        )

        // The tag is recomputed whenever the ticker, the entry or the time type emits, with no
        // deduplication. It uses the last price, pre price, unrealised average cost and net size.
        bind(
            performanceTagTextObservable,
            performanceTagTextSubject,
        )
    }

    /**
     * The entry is sent before the time type, so combined chains may briefly emit the new entry
     * with the previous type. An entry whose id is unchanged does not reload the instrument,
     * because those chains deduplicate by id.
     */
    override fun configureWith(portfolioEntry: InstrumentListEntryData, performanceTimeType: PerformanceTimeType) {
        inputDataSubject.onNext(portfolioEntry)
        performanceTimeTypeSubject.onNext(performanceTimeType)
    }

    /**
     * Produces navigation only after setupSubscriptions has subscribed to the click subject.
     */
    override fun entryClicked() {
        showInstrumentDetailsSubject.onNext(None)
    }
}
