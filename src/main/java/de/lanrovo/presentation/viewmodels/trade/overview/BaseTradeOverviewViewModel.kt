/*
 * Base for trade overview screens that turns trade manager streams into display outputs and user
 * clicks into navigation events. Prices are formatted and kept in behavior subjects, so late
 * subscribers still get the latest value. Clicks go through publish subjects, which reach only
 * current subscribers. Subclasses supply validationObservable, which drives both the submit button
 * state and the displayed validation state.
 */
package de.lanrovo.presentation.viewmodels.trade.overview

import com.gojuno.koptional.None
import com.gojuno.koptional.rxjava3.filterSome
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.interactor.order.IsMarketOpenUseCase
import de.lanrovo.presentation.models.PriceChangeIndicator
import de.lanrovo.presentation.utils.PriceFormatter
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager
import de.lanrovo.presentation.viewmodels.trade.overview.TradeOverviewViewModelContract.TradeValidationState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class BaseTradeOverviewViewModel(
    private val tradeManager: TradeManager,
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val priceFormatter: PriceFormatter
) : BaseViewModel(),
    TradeOverviewViewModelContract,
    TradeOverviewViewModelContract.Input,
    TradeOverviewViewModelContract.Output {

    /**
     * This subject has no public output of its own; its events reach the view only through
     * handleValidationState.
     */
    private val genericHintSubject = PublishSubject.create<None>()
    private val submitSubject = PublishSubject.create<None>()
    private val selectOrderTypeSubject = PublishSubject.create<None>()

    final override val stockName: Observable<String>

    final override val orderMode: Observable<OrderMode>

    private val marketPriceOutput = BehaviorSubject.create<String>()

    final override val marketPrice: Observable<String>

    final override val updateIndicatorTick: Observable<PriceChangeIndicator>

    private val estimatedPriceOutput = BehaviorSubject.create<String>()

    final override val estimatedPrice: Observable<String>

    final override val showSelectOrderTypeScreen: Observable<None>

    final override val showNextScreen: Observable<None>

    init {
        bind(
            tradeManager.marketPrice().map { priceFormatter(it) },
            marketPriceOutput
        )

        // filterSome drops empty estimates, so the estimated price output keeps its last formatted
        // value instead of being cleared.
        bind(
            tradeManager.estimatedPrice().filterSome().map { priceFormatter(it) },
            estimatedPriceOutput
        )

        stockName = tradeManager.stockName()
        orderMode = tradeManager.orderMode()
        marketPrice = marketPriceOutput
        updateIndicatorTick = tradeManager.tickerIndicatorUpdate()
        estimatedPrice = estimatedPriceOutput
        showSelectOrderTypeScreen = selectOrderTypeSubject
        showNextScreen = submitSubject
    }

    override fun setShares(shares: Int) {
        tradeManager.setShares(shares)
    }

    override fun submitClicked() {
        trackClickEventUseCase(TrackingClickEvent.OrderSubmit)
        submitSubject.onNext(None)
    }

    override fun selectOrderTypeClicked() {
        trackClickEventUseCase(TrackingClickEvent.OrderModeSelection)
        selectOrderTypeSubject.onNext(None)
    }

    /**
     * Whether the hint is actually shown depends on the scan in handleValidationState.
     */
    override fun showGenericHint() {
        genericHintSubject.onNext(None)
    }

    /**
     * Enabled only when validation is Valid or OnlyFraction and the instrument is tradable.
     * Nothing is emitted until both sources have emitted.
     */
    override fun isSubmitButtonEnabled(): Observable<Boolean> {
        return Observable.combineLatest(
            validationObservable,
            tradeManager.isTradable(),
            BiFunction<TradeValidationState, Boolean, Boolean> { tradeValidationState, isTradableState ->
                ((tradeValidationState == TradeValidationState.Valid) || (tradeValidationState == TradeValidationState.OnlyFraction)) && isTradableState
            }
        )
    }

    /**
     * Because this is a getter, every access builds a new stream.
     */
    override val handleValidationState: Observable<TradeValidationState> get() {
        return Observable.merge(
            validationObservable,
            genericHintSubject.map { TradeValidationState.GenericHint },
        )
            .startWithItem(TradeValidationState.Unchecked)
            .distinctUntilChanged()
            // A generic hint only replaces a valid or unchecked state; other states are kept
            .scan { state1, state2 ->
                if (state2 !is TradeValidationState.GenericHint || state1 is TradeValidationState.Valid || state1 is TradeValidationState.Unchecked) {
                    // For example, Unchecked followed by GenericHint gives GenericHint, while
                    // MarketClosed followed by GenericHint keeps MarketClosed. Any state that is
                    // not a hint always replaces the previous one.
                    state2
                } else state1
            }
    }

    /**
     * Only OutsideInstrumentHours yields OutsideTradingTime, carrying its trading time.
     * OutsideExchangeHours and every other trading state map to MarketClosed.
     */
    protected fun tradeValidationState(
        instrumentTradingState: IsMarketOpenUseCase.InstrumentTradingState
    ): TradeValidationState {
        return if (instrumentTradingState == IsMarketOpenUseCase.InstrumentTradingState.OutsideExchangeHours) {
            TradeValidationState.MarketClosed
        } else if (instrumentTradingState is IsMarketOpenUseCase.InstrumentTradingState.OutsideInstrumentHours) {
            TradeValidationState.OutsideTradingTime(instrumentTradingState.tradingTime)
        } else {
            TradeValidationState.MarketClosed
        }
    }

    /**
     * Both isSubmitButtonEnabled and handleValidationState build on this stream, so each of their
     * subscribers subscribes to it separately.
     */
    abstract protected val validationObservable: Observable<TradeValidationState>
}
