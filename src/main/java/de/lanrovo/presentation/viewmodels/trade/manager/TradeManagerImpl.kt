/*
 * Holds one order being composed as a set of RxJava BehaviorSubjects and derives shared streams
 * for ticker, estimated price, instrument data, available size and the sellable fraction from
 * them. Setters push user choices into the subjects, and the combined streams emit only after each
 * of their inputs has emitted at least once. The init block adds the selected whole shares to the
 * applicable fraction and writes the total back into fractionalSharesSubject, which the estimated
 * price, submitOrder and getCostTransparencyUrl read. submitOrder and getCostTransparencyUrl take
 * a synchronous snapshot of the subjects, so order type, instrument id, exchange id and the
 * fractional total must exist before either is called.
 */
package de.lanrovo.presentation.viewmodels.trade.manager

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava3.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.core.tracking.interactor.TrackOrderUseCase
import de.lanrovo.common.feature.models.InstrumentSuitabilityWarning
import de.lanrovo.common.feature.models.OrderAction
import de.lanrovo.common.feature.models.OrderExpiryType
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.common.tooling.kotlinextensions.formatYearMonthDay
import de.lanrovo.common.tooling.kotlinextensions.hasFractions
import de.lanrovo.common.tooling.kotlinextensions.sumByBigDecimal
import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.coreandroid.orderresult.OrderResult
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase
import de.lanrovo.domain.interactor.order.CreateLimitOrderUseCase
import de.lanrovo.domain.interactor.order.CreateMarketOrderUseCase
import de.lanrovo.domain.interactor.order.CreateStopMarketOrderUseCase
import de.lanrovo.domain.interactor.order.GetAvailableSize
import de.lanrovo.domain.interactor.order.GetCostTransparencyUrl
import de.lanrovo.domain.interactor.order.IsMarketOpenUseCase
import de.lanrovo.domain.model.instrument.InstrumentExchange
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.domain.model.orders.OrderExpiry as DomainOrderExpiry
import de.lanrovo.domain.repository.instrument.InstrumentRepository
import de.lanrovo.domain.repository.instrument.OrderRepository
import de.lanrovo.presentation.models.InstrumentExchangeId
import de.lanrovo.presentation.models.PriceChangeIndicator
import de.lanrovo.presentation.models.mapToPriceChangeIndicator
import de.lanrovo.presentation.viewmodels.trade.entries.OrderExpiry
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Most derived streams use replayingShare, so several screens subscribing at once share one
 * upstream subscription and a late subscriber gets the last value immediately.
 */
class TradeManagerImpl @Inject constructor(
    @Named("uuid") private val uuid: String,
    private val orderRepository: OrderRepository,
    private val instrumentRepository: InstrumentRepository,
    private val trackOrderUseCase: TrackOrderUseCase,
    private val getAvailableSize: GetAvailableSize,
    private val getCostTransparencyUrlUseCase: GetCostTransparencyUrl,
    private val getInstrumentNameUseCase: GetInstrumentNameUseCase,
    private val getInstrumentExchangeUseCase: GetInstrumentExchangeUseCase,
    private val createMarketOrderUseCase: CreateMarketOrderUseCase,
    private val createLimitOrderUseCase: CreateLimitOrderUseCase,
    private val createStopMarketOrderUseCase: CreateStopMarketOrderUseCase,
    private val isMarketOpenUseCase: IsMarketOpenUseCase,
    private val scheduler: SchedulerProvider
) : TradeManager {

    /**
     * Plain copy of the last id passed to setInstrumentId, kept for synchronous reads; null until
     * the first call.
     */
    private var isin: String? = null

    override fun getIsin(): String? = isin
    private val instrumentIdSubject = BehaviorSubject.create<String>()
    private val exchangeIdSubject = BehaviorSubject.create<String>()
    /**
     * Defaults to market mode, so every mode-dependent switchMap below can emit before the user
     * picks a mode.
     */
    private val orderModeSubject = BehaviorSubject.createDefault<OrderMode>(OrderMode.MarketOrder)
    /**
     * Whole shares chosen by the user; the default 0 lets the init combination start before any
     * selection.
     */
    private val sharesSelectedSubject = BehaviorSubject.createDefault(0)
    /**
     * Has no default and is written only by the init block, so anything reading it waits until the
     * applicable fraction has been computed once.
     */
    private val fractionalSharesSubject = BehaviorSubject.create<BigDecimal>()
    private val orderTypeSubject = BehaviorSubject.create<OrderType>()
    /**
     * Zero is the default and is also treated as "no price": submitOrder and
     * getCostTransparencyUrl turn any value not above zero into null.
     */
    private val priceSubject = BehaviorSubject.createDefault(0.toScaledBigDecimal())
    private val expirySubject = BehaviorSubject.create<OrderExpiry>()

    /**
     * Emits only once both ids have been set, then again whenever either one changes.
     */
    private val instrumentExchangeIdObservable =
        Observable.combineLatest(
            instrumentIdSubject,
            exchangeIdSubject,
            { instrumentId: String, exchangeId: String -> InstrumentExchangeId(instrumentId, exchangeId) }
        )
            .replayingShare()

    /**
     * switchMap drops the subscription for the previous instrument. Because map does not filter
     * repeats, changing only the exchange id also re-subscribes to the same instrument.
     */
    private val instrumentObservable =
        instrumentExchangeIdObservable
            .map { it.instrumentId }
            .switchMap { instrumentId -> instrumentRepository.subscribeInstrument(instrumentId) }
            .replayingShare()

    /**
     * The quoted price depends on the order type as well as instrument and exchange, so changing
     * buy or sell re-subscribes. A missing price becomes None instead of being dropped, so
     * estimatedPrice can report "unknown".
     */
    private val optionalTickerObservable: Observable<Optional<BigDecimal>> =
        Observables.combineLatest(
            instrumentExchangeIdObservable,
            orderTypeSubject
        )
            .switchMap { (instrumentExchangeId, orderType) ->
                orderRepository.subscribePriceForOrder(instrumentExchangeId.instrumentId, instrumentExchangeId.exchangeId, orderType.type)
                    .map { it.price.toOptional() }
            }
            .replayingShare()

    /**
     * Same stream with the None values removed, for consumers that only need real prices.
     */
    private val someTickerObservable = optionalTickerObservable
        .filterSome()

    /**
     * Price-change indicators are produced only in market mode; switching to another mode disposes
     * the ticker subscription and emits nothing.
     */
    private val tickerIndicatorUpdateObservable = orderModeSubject.switchMap { orderMode ->
        when (orderMode) {
            OrderMode.MarketOrder -> someTickerObservable.mapToPriceChangeIndicator()
            else -> Observable.empty()
        }
    }.replayingShare()

    /**
     * In market mode the estimate follows the live ticker and is None while no ticker price
     * exists; in the other modes it uses the user-entered price. Example: price 12.345 and 2.5
     * shares give 30.8625, rounded by calculatePrice to 30.86.
     */
    private val estimatedPriceObservable: Observable<Optional<BigDecimal>> = orderModeSubject.switchMap { orderMode ->
        when (orderMode) {
            OrderMode.MarketOrder -> Observable.combineLatest(
                fractionalSharesSubject,
                optionalTickerObservable,
                { shares, tickerPrice ->
                    when (tickerPrice) {
                        is Some -> calculatePrice(tickerPrice.value, shares).toOptional()
                        else -> None
                    }
                }
            )
            else -> Observable.combineLatest(
                fractionalSharesSubject,
                priceSubject,
                { shares, price ->
                    calculatePrice(price, shares).toOptional()
                }
            )
        }
    }.replayingShare()

    /**
     * Keyed on the instrument id alone, so it emits even before an exchange id is set, unlike the
     * streams built on instrumentExchangeIdObservable.
     */
    private val instrumentExchangeObservable: Observable<InstrumentExchange> =
        instrumentIdSubject
            .switchMap { getInstrumentExchangeUseCase(it) }
            .replayingShare()

    private val warningsToShowObservable =
        instrumentExchangeIdObservable
            .map { it.instrumentId }
            .switchMap { instrumentId -> instrumentRepository.subscribeInstrumentSuitability(instrumentId).map { it.warnings } }
            .replayingShare()

    /**
     * Re-fetched for each instrument and exchange pair; the previous request is dropped by
     * switchMap.
     */
    private val availableSizeObservable = instrumentExchangeIdObservable.switchMap { instrumentExchangeId ->
        getAvailableSize(instrumentExchangeId.instrumentId, instrumentExchangeId.exchangeId)
    }
        .replayingShare()

    /**
     * A fraction applies only when all five conditions hold: the user selected exactly the whole
     * part of the available size, market mode, a sell, an available size with a fractional part,
     * and an instrument that allows fractional trading. Example: available 3.75 and 3 selected
     * gives 0.75; 2 selected gives 0.
     */
    private val applicableFractionObservable = Observable.combineLatest(
        availableSizeObservable,
        sharesSelectedSubject,
        orderModeSubject,
        orderTypeSubject,
        instrumentObservable,
        { shares, sharesSelected, orderMode, orderType, instrument ->
            val availableShares = shares.asInt()
            // asInt truncates, so with 3.75 available the comparison is against 3, which is the
            // highest whole count a user can pick.
            val fractionalShares = if (
                sharesSelected == availableShares &&
                orderMode == OrderMode.MarketOrder &&
                orderType == OrderType.Sell &&
                shares.hasFractions() &&
                instrument.fractionalTradingAllowed
            ) {
                // remainder keeps only the part after the decimal point, 3.75 becomes 0.75.
                shares.remainder(BigDecimal.ONE)
            } else {
                BigDecimal.ZERO
            }
            fractionalShares
        }
    ).replayingShare()

    /**
     * Unlike most streams here it is not shared, so every subscriber gets its own subscription to
     * the ticker or price subject.
     */
    private val marketPriceObservable: Observable<BigDecimal> = orderModeSubject.switchMap { orderMode ->
        when (orderMode) {
            OrderMode.MarketOrder -> someTickerObservable
            else -> priceSubject
        }
    }

    private val stockNameObservable: Observable<String> = instrumentExchangeIdObservable
        .map { it.instrumentId }
        .switchMap { getInstrumentNameUseCase(it) }

    /**
     * Combines the whole shares with the fraction into one total, e.g. 3 and 0.75 give 3.75; the
     * extra remainder call leaves a value already below one unchanged. distinctUntilChanged stops
     * re-emitting an equal total when unrelated inputs such as the instrument re-emit.
     */
    init {
        Observable.combineLatest(sharesSelectedSubject,
            applicableFractionObservable,
            { shares, fractions ->
                BigDecimal.valueOf(shares.toLong()).add(fractions.remainder(BigDecimal.ONE))
            }
        )
            .distinctUntilChanged()
            .subscribeBy(onError = {
                Timber.e(it)
            }) {
                // This is the only writer of fractionalSharesSubject.
                fractionalSharesSubject.onNext(it)
            }
    }

    override fun setInstrumentId(instrumentId: String) {
        // The copy is stored before emitting, so subscribers reacting to the new id already see it
        // through getIsin.
        isin = instrumentId
        instrumentIdSubject.onNext(instrumentId)
    }

    override fun setExchangeId(exchangeId: String) {
        exchangeIdSubject.onNext(exchangeId)
    }

    override fun setOrderMode(orderMode: OrderMode) {
        orderModeSubject.onNext(orderMode)
    }

    override fun setShares(shares: Int) {
        sharesSelectedSubject.onNext(shares)
    }

    override fun setOrderType(orderType: OrderType) {
        orderTypeSubject.onNext(orderType)
    }

    override fun setPrice(price: BigDecimal) {
        priceSubject.onNext(price)
    }

    override fun setExpiry(orderExpiry: OrderExpiry) {
        expirySubject.onNext(orderExpiry)
    }

    override fun ticker(): Observable<BigDecimal> {
        return someTickerObservable
    }

    override fun marketPrice(): Observable<BigDecimal> {
        return marketPriceObservable
    }

    override fun estimatedPrice(): Observable<Optional<BigDecimal>> {
        return estimatedPriceObservable
    }

    override fun orderMode(): Observable<OrderMode> {
        return orderModeSubject
    }

    override fun orderType(): Observable<OrderType> {
        return orderTypeSubject
    }

    override fun instrumentId(): Observable<String> {
        return instrumentIdSubject
    }

    override fun exchangeId(): Observable<String> {
        return exchangeIdSubject
    }

    override fun expiry(): Observable<OrderExpiry> {
        return expirySubject
    }

    override fun stockName(): Observable<String> {
        return stockNameObservable
    }

    /**
     * A KID document is flagged as required only for buys of instruments that require it; sells
     * always give false.
     */
    override fun kidRequired(): Observable<Boolean> {
        return Observable.combineLatest(
            instrumentObservable,
            orderTypeSubject,
            { instrument, orderType ->
                instrument.kidRequired && orderType == OrderType.Buy
            }
        )
    }

    override fun kidUrl(): Observable<Optional<String>> {
        return instrumentObservable.map { it.kidLink.toOptional() }
    }

    override fun instrumentType(): Observable<InstrumentType> {
        return instrumentObservable.map { it.typeId }
    }

    override fun availableSize(): Observable<BigDecimal> {
        return availableSizeObservable
    }

    override fun warningsToShow(): Observable<List<InstrumentSuitabilityWarning>> {
        return warningsToShowObservable
    }

    /**
     * Each emission of the cash entries produces a fresh sum of all their amounts.
     */
    override fun availableCash(): Observable<BigDecimal> {
        return orderRepository.subscribeAvailableCash()
            .map { cashEntries -> cashEntries.sumByBigDecimal { cashEntry -> cashEntry.amount } }
    }

    override fun tickerIndicatorUpdate(): Observable<PriceChangeIndicator> {
        return tickerIndicatorUpdateObservable
    }

    /**
     * Reads the current subject values rather than subscribing, so it reflects the state at the
     * moment of the call. The non-null assertions throw if order type, mode, instrument id,
     * fractional total, price or exchange id have no value yet; expiry alone may be absent.
     */
    override fun submitOrder(instrumentSuitabilityWarnings: List<InstrumentSuitabilityWarning>): Observable<OrderResult> {
        val expiry = expirySubject.value?.let { mapToOrderExpiry(it) }
        val orderType = orderTypeSubject.value!!
        val orderMode = orderModeSubject.value!!
        val instrumentId = instrumentIdSubject.value!!
        val shares = fractionalSharesSubject.value!!
        val value = priceSubject.value!!
        // A price of zero or below becomes null, which market orders accept but limit and stop
        // orders do not.
        val price = if (value > BigDecimal.ZERO) value else null
        val exchangeId = exchangeIdSubject.value!!
        // Tracking runs as soon as submitOrder is called, before the returned observable is
        // subscribed, and records only whole shares, so 3.75 is tracked as 3; a missing price is
        // tracked as zero.
        trackOrderUseCase(orderType, orderMode, instrumentId, shares.toInt(), price ?: 0.toScaledBigDecimal())

        return createOrder(orderMode, exchangeId, instrumentId, orderType, shares, expiry, instrumentSuitabilityWarnings, price)
            .flatMap { orderAction ->
                when (orderAction) {
                    OrderAction.Success -> Observable.just(OrderResult.OrderSuccess)
                    is OrderAction.Failure -> Observable.just(OrderResult.OrderFailure(orderAction.errorType))
                    // An unsupported action completes the stream without emitting any result.
                    OrderAction.NotSupported -> Observable.empty()
                }
            }
    }

    override fun isMarketOpenState(): Observable<IsMarketOpenUseCase.InstrumentTradingState> {
        // Re-evaluates the trading state every second with the current time.
        val currentTime = Observable.interval(0L, 1L, TimeUnit.SECONDS, scheduler.computation())
            .map { System.currentTimeMillis() }

        // The one-second clock makes the trading state re-evaluated over time, and
        // distinctUntilChanged drops repeated equal states so subscribers only see changes.
        return Observable.combineLatest(
            instrumentExchangeObservable,
            instrumentObservable,
            currentTime,
            { instrumentExchange, instrument, time ->
                isMarketOpenUseCase(instrumentExchange, instrument.exchanges, time)
            }
        ).distinctUntilChanged()
    }

    override fun isMarketOpen(): Observable<Boolean> {
        return isMarketOpenState().map { it.isTradable }
    }

    /**
     * Same snapshot rules as submitOrder: every subject read here must already hold a value or the
     * call throws.
     */
    override fun getCostTransparencyUrl(): String {
        val orderType = orderTypeSubject.value!!
        val orderMode = orderModeSubject.value!!
        val instrumentId = instrumentIdSubject.value!!
        val exchangeId = exchangeIdSubject.value!!
        val shares = fractionalSharesSubject.value!!
        val priceValue = priceSubject.value!!
        val price = if (priceValue > BigDecimal.ZERO) priceValue else null
        return getCostTransparencyUrlUseCase(instrumentId, exchangeId, orderMode, orderType, shares, price)
    }

    override fun supportedOrderModes(): Observable<List<OrderMode>> {
        return instrumentExchangeObservable.map { it.orderModes }
    }

    override fun homeExchange(): Observable<InstrumentExchange> {
        return instrumentExchangeObservable
    }

    override fun applicableFraction(): Observable<BigDecimal> {
        return applicableFractionObservable
    }

    override fun fractionalShares(): Observable<BigDecimal> {
        return fractionalSharesSubject
    }

    /**
     * True when the total is below one share but still has a fractional part, e.g. 0 whole shares
     * plus 0.75.
     */
    override fun isFractionSellOnly(): Observable<Boolean> {
        return fractionalSharesSubject.map { fractionalShares ->
            fractionalShares < BigDecimal.ONE && fractionalShares.hasFractions()
        }
    }

    override fun supportedExpiries(): Observable<List<OrderExpiryType>> {
        return instrumentExchangeObservable.map { exchangeData ->
            exchangeData.orderExpiries
        }
    }

    override fun shares(): Observable<Int> {
        return sharesSelectedSubject
    }

    override fun isTradable(): Observable<Boolean> {
        return instrumentObservable.map { it.tradable }
    }

    /**
     * Additional warnings are shown only for buys; sells always give None.
     */
    override fun additionalWarning(): Observable<Optional<String>> {
        return Observable.combineLatest(
            instrumentObservable,
            orderTypeSubject,
            { instrumentOverview, orderType ->
                when (orderType) {
                    OrderType.Sell -> None
                    OrderType.Buy -> instrumentOverview.additionalBuyWarning.toOptional()
                }
            }
        )
    }

    /**
     * Rounds the product to two decimal places with HALF_UP, e.g. 19.995 times 1 gives 20.00.
     */
    internal fun calculatePrice(price: BigDecimal, shares: BigDecimal): BigDecimal {
        return price.multiply(shares).setScale(MONEY_SCALE, RoundingMode.HALF_UP)
    }

    private fun createOrder(
        orderMode: OrderMode,
        exchangeId: String,
        instrumentId: String,
        orderType: OrderType,
        shares: BigDecimal,
        expiry: DomainOrderExpiry?,
        instrumentSuitabilityWarnings: List<InstrumentSuitabilityWarning>,
        price: BigDecimal?
    ): Observable<OrderAction> {
        // Market orders receive the truncated whole count plus a flag telling whether a fraction
        // is included; limit and stop orders get only the whole count, which matches
        // applicableFractionObservable adding a fraction only in market mode.
        val sharesInt = shares.asInt()
        return when (orderMode) {
            OrderMode.MarketOrder -> createMarketOrderUseCase(
                uuid,
                exchangeId,
                instrumentId,
                orderType,
                sharesInt,
                shares.hasFractions(),
                expiry,
                instrumentSuitabilityWarnings
            )
            // price!! throws when the entered price was zero or below, because submitOrder mapped
            // it to null.
            OrderMode.LimitOrder -> createLimitOrderUseCase(
                uuid,
                exchangeId,
                instrumentId,
                orderType,
                sharesInt,
                expiry,
                price!!,
                instrumentSuitabilityWarnings
            )
            // Stop orders also need a positive price; any other order mode reaches the else branch
            // and throws IllegalArgumentException.
            OrderMode.StopOrder -> createStopMarketOrderUseCase(
                uuid,
                exchangeId,
                instrumentId,
                orderType,
                sharesInt,
                expiry,
                price!!,
                instrumentSuitabilityWarnings
            )
            else -> throw IllegalArgumentException("Unsupported order mode $orderMode")
        }
    }

    /**
     * GoodForYear is the only expiry that carries a date, passed on formatted as year, month and
     * day.
     */
    private fun mapToOrderExpiry(expiry: OrderExpiry): DomainOrderExpiry {
        return when (expiry) {
            OrderExpiry.GoodForDay -> DomainOrderExpiry(OrderExpiryType.GoodForDay)
            OrderExpiry.GoodTillCanceled -> DomainOrderExpiry(OrderExpiryType.GoodTillCancelled)
            is OrderExpiry.GoodForYear -> DomainOrderExpiry(OrderExpiryType.GoodTillDate, expiry.date.formatYearMonthDay())
        }
    }

    /**
     * toInt truncates the fractional part, so 3.75 becomes 3.
     */
    private fun BigDecimal.asInt() = toInt()

    companion object {
        // Two decimal places, the scale every calculated price is rounded to.
        private const val MONEY_SCALE = 2
    }
}
