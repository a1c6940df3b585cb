/*
 * A view model for the sell side of a trade overview: it switches the shared trade manager to a
 * sell order and turns its streams into display outputs, warnings and a validation state. The
 * selected instrument's position size is paired with the latest available size into a SharesSize,
 * which is held in a BehaviorSubject. That subject drives both the shares text and the validation
 * stream. Subscriptions made in init are collected in one CompositeDisposable that onCleared
 * clears.
 */
package de.lanrovo.presentation.viewmodels.trade.overview

import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.common.tooling.kotlinextensions.hasFractions
import de.lanrovo.common.tooling.kotlinextensions.isZero
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.domain.interactor.order.GetPositionSizeUseCase
import de.lanrovo.presentation.utils.PriceFormatter
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager
import de.lanrovo.presentation.viewmodels.trade.overview.TradeOverviewViewModelContract.TradeValidationState
import de.lanrovo.presentation.viewmodels.trade.overview.TradeSellOverviewViewModelContract.AvailableShares
import de.lanrovo.presentation.viewmodels.trade.overview.TradeSellOverviewViewModelContract.Input
import de.lanrovo.presentation.viewmodels.trade.overview.TradeSellOverviewViewModelContract.Output
import de.lanrovo.presentation.viewmodels.trade.overview.TradeSellOverviewViewModelContract.SellWarning
import de.lanrovo.presentation.viewmodels.trade.overview.warnings.SlippageWarningUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject
import timber.log.Timber

internal class TradeSellOverviewViewModel @Inject constructor(
    tradeManager: TradeManager,
    trackClickEventUseCase: TrackClickEventUseCase,
    priceFormatter: PriceFormatter,
    slippageWarningUseCase: SlippageWarningUseCase,
    getPositionSizeUseCase: GetPositionSizeUseCase
) : BaseTradeOverviewViewModel(
    tradeManager,
    trackClickEventUseCase,
    priceFormatter
),
    TradeSellOverviewViewModelContract,
    Input,
    Output {
    /**
     * The view model serves as its own input and output facet, so both properties return this same
     * instance.
     */
    override val input: Input = this
    override val output: Output = this

    private val disposables = CompositeDisposable()
    /**
     * Holds the latest total/available pair; as a BehaviorSubject it replays that pair at once to
     * the display mapping and to the validation combineLatest.
     */
    private val sharesSizeSubject = BehaviorSubject.create<SharesSize>()
    private val formattedFractionOutput = BehaviorSubject.create<String>()
    private val orderModeButtonEnabledOutput = BehaviorSubject.create<Boolean>()
    private val sellWarningsOutput = BehaviorSubject.create<List<SellWarning>>()
    private val availableSharesOutput = BehaviorSubject.create<AvailableShares>()

    /**
     * Both integer-digit limits are zero, so only the fractional part is printed, without a
     * leading zero: 0.5 becomes ".5" and 1.256 becomes ".26" (half-up, two digits), with the
     * default locale's separator.
     */
    private val fractionalFormatter: DecimalFormat by lazy {
        DecimalFormat().apply {
            minimumIntegerDigits = 0
            maximumIntegerDigits = 0
            minimumFractionDigits = 0
            maximumFractionDigits = 2
            roundingMode = RoundingMode.HALF_UP
        }
    }

    private val zeroToFourFormatter = SimpleNumberFormatter(Decimals.Range(0, 4))

    init {
        // Marks the shared trade manager's order as a sell as soon as this view model is created.
        tradeManager.setOrderType(OrderType.Sell)

        // A zero fraction maps to an empty string, so no fractional amount is shown.
        tradeManager.applicableFraction()
            .map { fraction -> if (fraction.isZero()) "" else fractionalFormatter.format(fraction) }
            .subscribeBy(onError = { Timber.e(it) }, onNext = formattedFractionOutput::onNext)
            .addTo(disposables)

        // The button is enabled unless the available size is a pure fraction: 0.4 has integer part
        // 0 and fractions, giving false; 0 and 2.5 both give true.
        tradeManager.availableSize()
            .map { availableSize -> availableSize.asInt() != 0 || !availableSize.hasFractions() }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = orderModeButtonEnabledOutput::onNext
            )
            .addTo(disposables)

        // A present warning becomes a single Slippage entry carrying its size; an absent one emits
        // an empty list, which clears earlier warnings.
        slippageWarningUseCase.warning()
            .map { warning ->
                if (warning.isPresent) {
                    listOf(SellWarning.Slippage(warning.get().size))
                } else {
                    emptyList()
                }
            }
            .subscribeBy(onError = { Timber.e(it) }, onNext = sellWarningsOutput::onNext)
            .addTo(disposables)

        // withLatestFrom drops position sizes that arrive before availableSize has emitted once;
        // later ones take the most recent available size.
        tradeManager.instrumentId()
            .flatMap { instrumentId -> getPositionSizeUseCase.forInstrument(instrumentId) }
            .withLatestFrom(
                tradeManager.availableSize(),
                { totalSize, availableSize ->
                    SharesSize(totalSize, availableSize)
                }
            )
            .subscribeBy(onError = { Timber.e(it) }, onNext = sharesSizeSubject::onNext)
            .addTo(disposables)

        // When nothing is tied up in open orders (total equals available), only the total is
        // shown; otherwise both counts are formatted.
        sharesSizeSubject
            .map { sharesSize ->
                if (sharesSize.inOpenOrders.isZero()) {
                    AvailableShares.SharesWithoutOpenOrders(
                        totalShares = zeroToFourFormatter.format(sharesSize.total)
                    )
                } else {
                    AvailableShares.SharesWithOpenOrders(
                        totalShares = zeroToFourFormatter.format(sharesSize.total),
                        availableShares = zeroToFourFormatter.format(sharesSize.available)
                    )
                }
            }
            .subscribeBy(onError = { Timber.e(it) }, onNext = availableSharesOutput::onNext)
            .addTo(disposables)
    }

    /**
     * Emits nothing until all three sources have emitted. The checks run in a fixed order, so an
     * untradable market wins over every share check. With total 5 and available 3: selecting 4
     * gives NotEnoughShares(true), and selecting 6 gives NotEnoughShares(false).
     * distinctUntilChanged suppresses repeats, and replayingShare shares one upstream subscription
     * and replays the last state to new subscribers.
     */
    private val sellValidationObservable: Observable<TradeValidationState> =
        Observable.combineLatest(
            tradeManager.fractionalShares(),
            sharesSizeSubject,
            tradeManager.isMarketOpenState(),
            { sharesSelected: BigDecimal, sharesSize: SharesSize, instrumentTradingState ->
                if (!instrumentTradingState.isTradable) {
                    tradeValidationState(instrumentTradingState)
                } else if (sharesSelected <= BigDecimal.ZERO) {
                    TradeValidationState.Unchecked
                } else if (sharesSelected > sharesSize.available) {
                    // true when the missing shares are held in open orders
                    val coveredByOpenOrders =
                        sharesSelected <= sharesSize.available + sharesSize.inOpenOrders
                    TradeValidationState.NotEnoughShares(coveredByOpenOrders)
                } else if (onlyFraction(sharesSize.available, sharesSelected)) {
                    TradeValidationState.OnlyFraction
                } else {
                    TradeValidationState.Valid
                }
            }
        )
            .distinctUntilChanged()
            .replayingShare()

    override val validationObservable: Observable<TradeValidationState> = sellValidationObservable

    /**
     * True only when both the available size and the selection are below one share and the
     * selection has a fractional part.
     */
    private fun onlyFraction(availableSize: BigDecimal, shares: BigDecimal) =
        (availableSize < BigDecimal.ONE)
            && (shares < BigDecimal.ONE)
            && shares.hasFractions()

    /**
     * toBigInteger truncates toward zero, so 2.9 becomes 2 and 0.4 becomes 0.
     */
    private fun BigDecimal.asInt() = this.toBigInteger().toInt()

    override fun onCleared() {
        super.onCleared()
        // Disposes the init subscriptions so they stop pushing into the output subjects.
        disposables.clear()
    }

    override fun availableShares(): Observable<AvailableShares> = availableSharesOutput

    override fun fractionalAmount(): Observable<String> = formattedFractionOutput

    override fun isOrderModeButtonEnabled(): Observable<Boolean> = orderModeButtonEnabledOutput

    override fun tradeWarnings(): Observable<List<SellWarning>> = sellWarningsOutput

    private data class SharesSize(
        val total: BigDecimal,
        val available: BigDecimal
    ) {
        /**
         * Recomputed on each access as total minus available; for example, total 5 and available 3
         * give 2.
         */
        val inOpenOrders
            get() = total - available
    }
}
