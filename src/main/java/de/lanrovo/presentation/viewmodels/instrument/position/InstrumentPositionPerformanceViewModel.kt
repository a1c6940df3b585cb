/*
 * Turns one instrument's portfolio position into display data: formatted quantity, net value,
 * average price, profit tag and share of the whole portfolio. configure pushes the instrument id
 * and time type into subjects. Each id is switch-mapped to a position stream, chosen by feature
 * flag, and that stream is bound into positionSubject, which every output reads. The id subject
 * starts with an empty id, so a position stream exists before configure, but outputs emit only
 * once a position with the requested id is found.
 */
package de.lanrovo.presentation.viewmodels.instrument.position

import com.gojuno.koptional.rxjava3.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.feature.flag.FeatureFlagCompactPortfolio
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.tooling.kotlinextensions.calculateRelativeValue
import de.lanrovo.common.tooling.kotlinextensions.div
import de.lanrovo.common.tooling.kotlinextensions.isZero
import de.lanrovo.common.tooling.kotlinextensions.orNull
import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.numberformatter.AdaptiveNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.Rounding
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeIdUseCase
import de.lanrovo.domain.interactor.quotes.SubscribeTickerUseCase
import de.lanrovo.domain.model.portfolio.CommonPortfolioPosition
import de.lanrovo.domain.model.portfolio.PortfolioCompactPosition
import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import de.lanrovo.presentation.mapper.PerformanceTagValueCreator
import de.lanrovo.presentation.mapper.mapToHistoryRange
import de.lanrovo.presentation.models.ChartRange
import de.lanrovo.presentation.models.PerformanceTagValue
import de.lanrovo.presentation.models.PerformanceTimeType
import de.lanrovo.presentation.models.isTypeRelative
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

class InstrumentPositionPerformanceViewModel @Inject constructor(
    private val portfolioRepository: PortfolioRepository,
    private val featureFlagProvider: FeatureFlagProvider,
    internal val tickerUseCase: SubscribeTickerUseCase,
    private val exchangeIdUseCase: GetInstrumentExchangeIdUseCase,
) : BaseViewModel(),
    InstrumentPositionPerformanceViewModelContract,
    InstrumentPositionPerformanceViewModelContract.Input,
    InstrumentPositionPerformanceViewModelContract.Output {
    /**
     * Input and output both return this same instance, so callers of either side share the same
     * subjects.
     */
    val input: InstrumentPositionPerformanceViewModelContract.Input = this
    override fun getOutput(): InstrumentPositionPerformanceViewModelContract.Output = this

    private val performanceTagValueCreator = PerformanceTagValueCreator()
    /**
     * A new id restarts the position lookup in init, and switchMap drops the stream for the
     * previous id.
     */
    private val instrumentIdSubject = BehaviorSubject.createDefault("")
    /**
     * Has no default, so getProfit emits nothing until configure has been called.
     */
    private val performanceTagTypeSubject = BehaviorSubject.create<PerformanceTimeType>()
    /**
     * Holds the latest position for all outputs and replays it to late subscribers, so a new
     * subscriber gets the current value at once.
     */
    internal val positionSubject = BehaviorSubject.create<CommonPortfolioPosition>()
    private val netValueOutput = BehaviorSubject.create<String>()
    private val averagePriceOutput = BehaviorSubject.create<String>()
    /**
     * Portfolio value is the adjValue of the last one-day aggregate, or zero when the history is
     * empty; replayingShare lets all subscribers share one upstream subscription and get its last
     * value.
     */
    private val portfolioValueObservable = portfolioRepository.subscribeAggregateHistory(ChartRange.OneDay.mapToHistoryRange())
        .map { history -> history.aggregates.lastOrNull()?.adjValue ?: 0.toScaledBigDecimal() }
        .replayingShare()

    // Create formatters for numbers, prices and percentages
    private val zeroToTwoFormatter = SimpleNumberFormatter(Decimals.Range(0, 2), Rounding.Down)
    private val percentageFormatter = SimpleNumberFormatter(Decimals.Fixed(2), suffix = Suffix.Percentage)
    private val priceFormatter = AdaptiveNumberFormatter.Builder(suffix = Suffix.Euro)
        .apply {
            // Prices from 999.95 on are shown without decimals
            use(Decimals.Fixed(0)) { it.abs() >= BigDecimal(999.95f.toString()) }
            // Rules are added after the one for large prices; absolute values below two get three
            // decimals, so a price of 0.5 shows three fraction digits.
            use(Decimals.Fixed(3), AdaptiveNumberFormatter.Rules.wheneverAbsoluteNumberIsBelowTwo)
        }
        .create()

    init {
        val portfolioPosition = instrumentIdSubject.switchMap { id ->
            when {
                // The flag is read again for every new id, not once at construction.
                featureFlagProvider.isFeatureEnabled(FeatureFlagCompactPortfolio.INSTANCE) -> compactPortfolioMethod(id)
                else -> oldPortfolioMethod(id)
            }
        }

        // The active path's positions feed positionSubject; the two bindings below keep the latest
        // formatted text in BehaviorSubjects for replay.
        portfolioPosition.bind(subject = positionSubject)

        positionSubject.map { position -> priceFormatter.format(position.netValue) }
            .bind(subject = netValueOutput)

        positionSubject.map { position -> priceFormatter.format(position.averageBuyIn) }
            .bind(subject = averagePriceOutput)
    }

    /**
     * If the compact Portfolio feature is enabled
     * Calculate {[CommonPortfolioPosition]} using [PortfolioRepository] and the ticker of the instrument
     */
    private fun compactPortfolioMethod(instrumentId: String): Observable<CommonPortfolioPosition> {
        // Every new compact overview restarts the net value stream through switchMap, ending the
        // ticker subscription for the previous overview.
        return portfolioRepository.subscribePortfolioCompactOverview()
            .switchMap { compactPortfolioOverview ->

                val compactPosition = compactPortfolioOverview.positions.find { it.instrumentId == instrumentId }

                compactPosition?.let {
                    // netValue.orNull() is null until the first ticker arrives, so a position is
                    // emitted at once with no net value but with quantity and average buy-in.
                    return@switchMap calculateNetValueFor(it).map { netValue ->
                        CommonPortfolioPosition(it.instrumentId, it.netSize, netValue.orNull(), it.averageBuyIn)
                    }
                }

                // If the instrument is missing, the stream stays silent instead of completing, so
                // positionSubject keeps its last position.
                return@switchMap Observable.never()
            }
    }

    /**
     * If the compact Portfolio feature is enabled
     * Calculate the net value of a portfolio position by multiplying the net size by the stock price.
     * Starts with an empty [Optional] until the first ticker arrives.
     */
    private fun calculateNetValueFor(position: PortfolioCompactPosition): Observable<Optional<BigDecimal>> {
        // The instrument's exchange is looked up first, then its ticker is subscribed; for
        // example, a last price of 12.50 with a net size of 4 gives a net value of 50.00.
        return exchangeIdUseCase.invoke(position.instrumentId)
            .switchMap { identifier ->
                tickerUseCase.subscribeTicker(identifier.instrumentId, identifier.exchangeId)
                    .map { ticker -> Optional.of(ticker.last.price * position.netSize) }
                    .startWithItem(Optional.empty())
            }
    }

    /**
     * Calculate [CommonPortfolioPosition] using [PortfolioOverview]
     */
    private fun oldPortfolioMethod(instrumentId: String): Observable<CommonPortfolioPosition> {
        // The wrapping Optional and filterSome drop overviews that lack the instrument;
        // unrealisedAverageCost serves as the average buy-in here.
        return portfolioRepository.subscribePortfolioOverview()
            .map { portfolioOverview ->
                val portfolioPosition = portfolioOverview.positions.find { it.instrumentId == instrumentId }

                portfolioPosition?.let { position ->
                    CommonPortfolioPosition(
                        position.instrumentId,
                        position.netSize,
                        position.netValue,
                        position.unrealisedAverageCost,
                    )
                }.toOptional()
            }
            .filterSome()
    }

    /**
     * The id is pushed before the time type, so the position lookup is already switched by the
     * time profit can compute.
     */
    override fun configure(instrumentId: String, performanceTimeType: PerformanceTimeType) {
        instrumentIdSubject.onNext(instrumentId)
        performanceTagTypeSubject.onNext(performanceTimeType)
    }

    /**
     * Shows zero to two decimals rounded down, so a net size of 3.789 becomes 3.78.
     */
    override fun getQuantity(): Observable<String> = positionSubject.map { position -> zeroToTwoFormatter.format(position.netSize) }

    override fun getAveragePrice(): Observable<String> = averagePriceOutput

    override fun getValue(): Observable<String> = netValueOutput

    /**
     * A new time type resubscribes to positionSubject, which replays the current position, so the
     * profit is recomputed at once.
     */
    override fun getProfit(): Observable<PerformanceTagValue> {
            return performanceTagTypeSubject.switchMap { timeType ->
                positionSubject.map { position ->
                    if (timeType.isTypeRelative()) {
                        calculateRelativeValue(position)
                    } else {
                        calculateAbsoluteValue(position)
                    }
                }
            }
        }

    /**
     * The net value is wrapped in Optional because RxJava streams cannot carry null. combineLatest
     * waits for both a position and a portfolio value. For example, 2,500 against 50,000 divides
     * by 500 and gives 5, shown as "5.00 %". The percentage is null when the portfolio value is
     * zero or the net value is missing, and with HALF_EVEN the quotient keeps the net value's
     * scale.
     */
    override fun getDiversity(): Observable<String> = Observable.combineLatest(positionSubject.map { Optional.ofNullable(it.netValue) }, portfolioValueObservable) { positionValue, portfolioValue ->
            val percentage = if (portfolioValue.isZero()) {
                null
            } else {
                positionValue.orNull()?.divide(portfolioValue / 100, RoundingMode.HALF_EVEN)
            }
            percentageFormatter.format(percentage)
        }

    /**
     * Calculate relative value of a {[CommonPortfolioPosition]} netValue and AverageCost
     * @param position The portfolio position
     * @return {[PerformanceTagValue]}
     */
    internal fun calculateRelativeValue(position: CommonPortfolioPosition): PerformanceTagValue {
        // The result is null if either the average cost or the net value is missing. Otherwise the
        // net value is compared with the cost basis netSize × averageCost, for example 10 × 20 =
        // 200.
        val relative = position.averageBuyIn?.let { averageCost ->
            position.netValue?.let { netValue ->
                netValue.calculateRelativeValue(position.netSize * averageCost)
            }
        }

        return performanceTagValueCreator.relative(relative)
    }

    /**
     * Calculate absolute value of a {[CommonPortfolioPosition]} netValue and AverageCost
     * @param position The portfolio position
     * @return {[PerformanceTagValue]}
     */
    internal fun calculateAbsoluteValue(position: CommonPortfolioPosition): PerformanceTagValue {
        // The result is null if either the average cost or the net value is missing. For example,
        // a net value of 260 with a cost basis of 10 × 20 = 200 gives 60.
        val absolute = position.averageBuyIn?.let { averageCost ->
            position.netValue?.let { netValue ->
                netValue - (position.netSize * averageCost)
            }
        }

        return performanceTagValueCreator.absolute(absolute)
    }

}
