/*
 * Shared base for limit-price style trade screens; subclasses supply only the validation stream.
 * Ticker prices from the trade manager are turned into a formatted market price and a
 * decimal-place count. Price and expiry inputs are held in replaying subjects and copied into the
 * trade manager when submit fires. Validation states are merged with generic-hint requests and
 * folded so that a hint never hides a more specific state. Supported expiries from the trade
 * manager are mapped to the screen's expiry types with a fallback.
 */
package de.lanrovo.presentation.viewmodels.trade.limitprice

import com.gojuno.koptional.None

import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.feature.models.OrderExpiryType
import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.numberformatter.AdaptiveNumberFormatter
import de.lanrovo.domain.interactor.order.IsMarketOpenUseCase
import de.lanrovo.presentation.utils.PriceFormatter
import de.lanrovo.presentation.viewmodels.trade.entries.OrderExpiry
import de.lanrovo.presentation.viewmodels.trade.limitprice.LimitPriceViewModelContract.ExpiryType
import de.lanrovo.presentation.viewmodels.trade.limitprice.LimitPriceViewModelContract.PriceValidationState
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.math.BigDecimal

abstract class BasePriceViewModel(
    private val tradeManager: TradeManager,
    private val trackClickEventUseCase: TrackClickEventUseCase
) : BaseViewModel(),
    LimitPriceViewModelContract,
    LimitPriceViewModelContract.Input,
    LimitPriceViewModelContract.Output {

    private val priceFormatter = PriceFormatter()

    /**
     * Protected so that subclasses can build validationObservable from the latest price and
     * expiry.
     */
    protected val priceSubject = BehaviorSubject.create<BigDecimal>()
    protected val expirySubject = BehaviorSubject.create<OrderExpiry>()
    /**
     * Each caller of isSubmitButtonEnabled and handleValidationState maps this stream separately.
     */
    protected abstract val validationObservable: Observable<PriceValidationState>
    private val genericHintSubject = PublishSubject.create<None>()
    private val submitSubject = PublishSubject.create<None>()
    private val marketPriceFormattedOutput = BehaviorSubject.create<String>()
    private val priceDecimalPlacesOutput = BehaviorSubject.create<Int>()
    init {
        // Ticker values pass through one intermediate subject whose two mapped streams are bound
        // to the formatted-price and decimal-place outputs.
        bind(
            tradeManager.ticker(),
            BehaviorSubject.create<BigDecimal>()
                .also {
                    bind(it.map { priceFormatter(it) }, marketPriceFormattedOutput)
                    bind(it.map { decimalPlacesFor(it) }, priceDecimalPlacesOutput)
                }
        )
    }

    /**
     * Checks run in order: a price matching the upper-limit rule gets 0 places even if another
     * rule would match; otherwise a price matching the below-two rule gets 3; anything else gets
     * 2.
     */
    private fun decimalPlacesFor(price: BigDecimal) = when {
        AdaptiveNumberFormatter.Rules.wheneverEqualOrAboveInstrumentUpperLimit(price) -> 0
        AdaptiveNumberFormatter.Rules.wheneverAbsoluteNumberIsBelowTwo(price) -> 3
        else -> 2
    }

    override fun setExpiry(orderExpiry: OrderExpiry) {
        expirySubject.onNext(orderExpiry)
    }

    override fun setPrice(price: BigDecimal) {
        priceSubject.onNext(price)
    }

    override fun submitClicked() {
        // The click is tracked even if no one subscribes to showNextScreen.
        trackClickEventUseCase(TrackingClickEvent.NextButton)
        submitSubject.onNext(None)
    }

    override fun showGenericHint() {
        genericHintSubject.onNext(None)
    }

    override fun marketPrice(): Observable<String> {
       return marketPriceFormattedOutput
    }

    override fun priceDecimalPlaces(): Observable<Int> {
        return priceDecimalPlacesOutput
    }

    override fun isSubmitButtonEnabled(): Observable<Boolean> =
        validationObservable.map { it.isValid() }

    override fun showNextScreen(): Observable<None> {
        // The copy into the trade manager runs once per subscriber per submit, only while
        // subscribed.
        return submitSubject.doOnNext {
            // Falls back to zero and GoodForDay when the user never set a price or expiry.
            tradeManager.setPrice(priceSubject.value ?: 0.toScaledBigDecimal())
            tradeManager.setExpiry(expirySubject.value ?: OrderExpiry.GoodForDay)
        }
    }

    override fun handleValidationState(): Observable<PriceValidationState> {
        return validationObservable
            .let {
                // Starting with Unchecked gives scan a first old value, and distinctUntilChanged
                // drops repeated inputs such as two generic hints in a row.
                Observable.merge(
                    it,
                    genericHintSubject.map { PriceValidationState.GenericHint }
                )
                    .startWithItem(PriceValidationState.Unchecked)
                    .distinctUntilChanged()
                    // A generic hint does not replace a more specific validation state
                    .scan { old: PriceValidationState, new: PriceValidationState ->
                        if (new is PriceValidationState.GenericHint && !(old is PriceValidationState.Valid || old is PriceValidationState.Unchecked)) {
                            // Example: old BuyLimitAboveMarketPrice and new GenericHint keeps
                            // BuyLimitAboveMarketPrice, while old Valid and new GenericHint
                            // becomes GenericHint.
                            old
                        }
                        else {
                            new
                        }
                    }
            }
    }

    override fun supportedExpiryTypes(): Observable<List<ExpiryType>> =
        tradeManager
            .supportedExpiries()
            .map { supportedTypes ->
                supportedTypes
                    .mapNotNull { supportedType ->
                        when (supportedType) {
                            OrderExpiryType.GoodForDay -> ExpiryType.GoodForDay
                            // Good-till-cancelled is not offered here and is dropped.
                            OrderExpiryType.GoodTillCancelled -> null
                            OrderExpiryType.GoodTillDate -> ExpiryType.GoodForYear
                        }
                    }
                    .ifEmpty {
                        // Example: supported types of only GoodTillCancelled map to an empty list,
                        // which becomes a single GoodForYear.
                        listOf(ExpiryType.GoodForYear)
                    }
            }

    /**
     * Only OutsideInstrumentHours carries a trading time; every other trading state gives a closed
     * state with null.
     */
    protected fun marketClosed(instrumentTradingState: IsMarketOpenUseCase.InstrumentTradingState): PriceValidationState.MarketIsClosed =
        PriceValidationState.MarketIsClosed(
            when (instrumentTradingState) {
                is IsMarketOpenUseCase.InstrumentTradingState.OutsideInstrumentHours -> instrumentTradingState.tradingTime
                else -> null
            }
        )


    /**
     * The two limit-versus-market states count as valid, so they never disable the submit button;
     * every other state does.
     */
    fun PriceValidationState.isValid() =
        listOf(
            PriceValidationState.Valid,
            PriceValidationState.BuyLimitAboveMarketPrice,
            PriceValidationState.SellLimitBelowMarketPrice
        ).contains(this)

}
