/*
 * Backs the buy-order overview screen, turning trade manager streams into a validation state, a
 * cash-available label and formatted warnings. The constructor marks the order as a buy, then
 * starts two subscriptions whose latest results are held in behavior subjects so late subscribers
 * still get the last value. Both subscriptions live until the view model is cleared.
 */
package de.lanrovo.presentation.viewmodels.trade.overview

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.domain.interactor.order.IsMarketOpenUseCase
import de.lanrovo.domain.interactor.portfolio.GetTotalCashUseCase
import de.lanrovo.presentation.utils.PriceFormatter
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager
import de.lanrovo.presentation.viewmodels.trade.overview.TradeBuyOverviewViewModelContract.BuyWarning
import de.lanrovo.presentation.viewmodels.trade.overview.TradeBuyOverviewViewModelContract.CashAvailable
import de.lanrovo.presentation.viewmodels.trade.overview.warnings.TradeBuyOverviewWarningsUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.math.BigDecimal
import javax.inject.Inject
import timber.log.Timber

class TradeBuyOverviewViewModel @Inject constructor(
    tradeManager: TradeManager,
    getTotalCashUseCase: GetTotalCashUseCase,
    trackClickEventUseCase: TrackClickEventUseCase,
    priceFormatter: PriceFormatter,
    buyOverviewWarningsUseCase: TradeBuyOverviewWarningsUseCase,
) : BaseTradeOverviewViewModel(
    tradeManager,
    trackClickEventUseCase,
    priceFormatter,
),
    TradeBuyOverviewViewModelContract,
    TradeBuyOverviewViewModelContract.Input,
    TradeBuyOverviewViewModelContract.Output {
    /**
     * The view model serves as its own input and output, so callers reach every stream through one
     * object.
     */
    override val input: TradeBuyOverviewViewModelContract.Input = this

    override val output: TradeBuyOverviewViewModelContract.Output = this

    private val disposables = CompositeDisposable()

    private val cashAvailableOutput = BehaviorSubject.create<CashAvailable>()
    private val buyWarningsOutput = BehaviorSubject.create<List<BuyWarning>>()

    /**
     * The share amount is truncated by toInt, so any fractional amount below one becomes 0 and
     * makes validation report Unchecked.
     */
    private val sharesIntObservable = tradeManager.fractionalShares()
        .map { it.toInt() }

    /**
     * Recomputes whenever any of the six streams emits, but only after each has emitted once;
     * distinctUntilChanged drops repeated states and replayingShare keeps one upstream
     * subscription, replaying the latest state to new subscribers.
     */
    override val validationObservable: Observable<TradeOverviewViewModelContract.TradeValidationState> =
        Observable.combineLatest(
            sharesIntObservable,
            tradeManager.estimatedPrice(),
            tradeManager.availableCash(),
            tradeManager.isMarketOpenState(),
            tradeManager.kidRequired(),
            tradeManager.kidUrl(),
        ) { shares: Int,
            estimatePrice: Optional<BigDecimal>,
            cash: BigDecimal,
            market: IsMarketOpenUseCase.InstrumentTradingState,
            kidRequired: Boolean,
            kidUrl: Optional<String> ->
            when {
                // The order of branches sets priority: a missing price wins over market, KID,
                // share and cash checks.
                estimatePrice is None -> TradeOverviewViewModelContract.TradeValidationState.NoAskPrice
                !market.isTradable -> tradeValidationState(market)
                // A KID is only missing when required and its URL is null or empty.
                kidRequired && kidUrl.toNullable().isNullOrEmpty() -> TradeOverviewViewModelContract.TradeValidationState.KidUnavailable
                shares <= 0 -> TradeOverviewViewModelContract.TradeValidationState.Unchecked
                estimatePrice is Some -> {
                    // Cash is compared to the estimated price, e.g. 100 cash against a 120
                    // estimate gives NotEnoughCash, while 120 against 120 is Valid.
                    if (cash < estimatePrice.value)
                        TradeOverviewViewModelContract.TradeValidationState.NotEnoughCash
                    else TradeOverviewViewModelContract.TradeValidationState.Valid
                }
                else -> TradeOverviewViewModelContract.TradeValidationState.Valid
            }
        }
            .distinctUntilChanged()
            .replayingShare()

    /**
     * Formats with zero to two decimals and a percent suffix, used for spread warnings.
     */
    private val zeroToTwoFormatter = SimpleNumberFormatter(
        Decimals.Range(0, 2),
        suffix = Suffix.Percentage,
    )

    init {
        // Fixes the order type to buy before any stream is subscribed.
        tradeManager.setOrderType(OrderType.Buy)

        // Money counts as withheld whenever the available cash differs from the total cash.
        Observable.combineLatest(
            tradeManager.availableCash(),
            getTotalCashUseCase.invoke(),
        ) { availableCash, cash ->
            CashAvailable(
                formattedAmount = priceFormatter.invoke(availableCash),
                isMoneyBeingWithheld = availableCash != cash,
            )
        }.subscribeBy(
            onNext = cashAvailableOutput::onNext,
            onError = Timber::e
        ).addTo(disposables)

        // Translates domain warnings into display warnings, keeping slippage size as is and
        // formatting spread percentages to text.
        buyOverviewWarningsUseCase.warnings()
            .map {
                it.map { warning ->
                    when (warning) {
                        is TradeBuyOverviewWarningsUseCase.Warning.Slippage -> BuyWarning.Slippage(warning.size)
                        is TradeBuyOverviewWarningsUseCase.Warning.Spread -> BuyWarning.Spread(
                            zeroToTwoFormatter.format(warning.percentage.toBigDecimal())
                        )
                    }
                }
            }
            .subscribeBy(
                onNext = buyWarningsOutput::onNext,
                onError = Timber::e,
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Ends both constructor subscriptions so they stop feeding the subjects after the screen
        // is gone.
        disposables.clear()
    }

    override fun cashAvailable(): Observable<CashAvailable> = cashAvailableOutput

    override fun tradeWarnings(): Observable<List<BuyWarning>> = buyWarningsOutput
}
