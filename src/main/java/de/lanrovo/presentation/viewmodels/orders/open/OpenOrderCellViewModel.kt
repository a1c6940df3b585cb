/*
 * Backs a single open-order cell. configure pushes a SingleOrder into a BehaviorSubject, and every
 * output stream is derived from that subject. A ticker subscription started in init turns each
 * distinct order into a stream of OrderPrice values, pairing the order with its bid or ask. Those
 * values feed the current-price text and a non-negative progress value. The ticker subscription
 * lives in disposables until onCleared.
 */
package de.lanrovo.presentation.viewmodels.orders.open

import androidx.lifecycle.ViewModel
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.common.tooling.kotlinextensions.isZero
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentTickerIndicatorUpdate
import de.lanrovo.domain.model.orders.SingleOrder
import de.lanrovo.domain.repository.QuotesRepository
import de.lanrovo.presentation.R
import de.lanrovo.presentation.models.PriceChangeIndicator
import de.lanrovo.presentation.models.mapToPriceChangeIndicator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Optional
import javax.inject.Inject

class OpenOrderCellViewModel
@Inject
constructor(
    private val quotesRepository: QuotesRepository,
    private val getInstrumentNameUseCase: GetInstrumentNameUseCase,
    private val getInstrumentTickerIndicatorUpdate: GetInstrumentTickerIndicatorUpdate,
) : ViewModel(), OpenOrderCellContract, OpenOrderCellContract.Input, OpenOrderCellContract.Output {
    // Read only inside titleObservable's switchMap, which runs on an order emission; configure
    // assigns it before emitting, so it is set by the time it is read.
    private lateinit var titleType: OpenOrderCellContract.TitleType

    override fun getInput(): OpenOrderCellContract.Input = this
    override fun getOutput(): OpenOrderCellContract.Output = this

    private val disposables = CompositeDisposable()

    private val openOrderCellFormatter = OpenOrderCellFormatter()

    private val showTimelineDetailSubject = PublishSubject.create<Unit>()
    private val singleOrderSubject = BehaviorSubject.create<SingleOrder>()

    // A BehaviorSubject, so currentPrice and priceProgressAmount subscribers that attach late
    // still receive the latest OrderPrice.
    private val marketPriceSubject: BehaviorSubject<OrderPrice> = BehaviorSubject.create()

    // distinctUntilChanged stops an equal order from triggering a new name lookup, and
    // replayingShare shares one upstream lookup and replays the last name to new subscribers.
    private val instrumentNameObservable: Observable<String> =
        singleOrderSubject
            .distinctUntilChanged()
            .switchMap { order -> getInstrumentNameUseCase(order.instrumentId) }
            .replayingShare()

    // titleType is re-read on every order emission, so a later configure with a different title
    // type switches the title source.
    private val titleObservable: Observable<Text> =
        singleOrderSubject.switchMap {
            when (titleType) {
                OpenOrderCellContract.TitleType.INSTRUMENT_NAME -> instrumentNameObservable.map { Text.string(it) }
                // Maps the subject again rather than the switched order, so the title keeps
                // following later orders until the next switch.
                OpenOrderCellContract.TitleType.ORDER_TYPE -> singleOrderSubject.map { it.mode.getStringFor() }
            }
        }

    init {
        // switchMap drops the previous order's ticker subscription when a different order arrives.
        // startWithItem emits an empty price first, so the current price and progress render
        // before the first tick.
        singleOrderSubject
            .distinctUntilChanged()
            .switchMap { singleOrder ->
                quotesRepository.subscribeTicker(singleOrder.instrumentId, singleOrder.exchangeId, true)
                    .map { ticker ->
                        // Sell orders are matched against the bid, buy orders against the ask
                        val price =
                            when (singleOrder.type) {
                                OrderType.Sell -> ticker.bid.price
                                // The ask is nullable; a missing ask becomes Optional.empty and
                                // yields zero progress.
                                OrderType.Buy -> ticker.ask?.price
                            }
                        OrderPrice(singleOrder, Optional.ofNullable(price))
                    }
                    .startWithItem(OrderPrice(singleOrder, Optional.empty()))
            }
            .subscribeBy(onError = Timber::e, onNext = marketPriceSubject::onNext)
            .addTo(disposables)
    }

    override fun configure(
        order: SingleOrder,
        titleType: OpenOrderCellContract.TitleType,
    ) {
        // Must precede onNext: that emission makes titleObservable evaluate titleType.
        this.titleType = titleType
        singleOrderSubject.onNext(order)
    }

    override fun showTimelineDetailClicked() {
        showTimelineDetailSubject.onNext(Unit)
    }

    override fun title(): Observable<Text> {
        return titleObservable
    }

    private fun OrderMode.getStringFor(): Text {
        val titleRes =
            when (this) {
                OrderMode.LimitOrder -> R.string.ordr_mgr_limit_title
                OrderMode.StopOrder -> R.string.ordr_mgr_stop_market_short_descr
                OrderMode.MarketOrder -> R.string.ordr_mgr_market_short_descr
            }
        return Text.string(titleRes)
    }

    override fun orderType(): Observable<OrderType> {
        return singleOrderSubject.map { it.type }
    }

    // Each distinct order gets its own indicator subscription, and switchMap cancels the previous
    // one.
    override fun indicatorState(): Observable<PriceChangeIndicator> {
        return singleOrderSubject
            .distinctUntilChanged()
            .switchMap {
                getInstrumentTickerIndicatorUpdate(it.instrumentId, it.exchangeId)
                    .map {
                        it.mapToPriceChangeIndicator()
                    }
            }
    }

    override fun sharesQuantity(): Observable<String> {
        return singleOrderSubject.map { openOrderCellFormatter.formatSharesQuantity(it.size) }
    }

    override fun orderPrice(): Observable<Text> {
        return singleOrderSubject.map { openOrderCellFormatter.formatOrderPrice(it) }
    }

    override fun currentPrice(): Observable<Text> {
        return marketPriceSubject.map { openOrderCellFormatter.formatCurrentPrice(it.order, it.currentPrice) }
    }

    override fun showTimelineDetail(): Observable<String> {
        // Each click emits the current order id once; take(1) stops later order changes from
        // emitting extra ids for the same click.
        return showTimelineDetailSubject.switchMap {
            singleOrderSubject
                .map { it.id }
                .take(1)
        }
    }

    override fun priceProgressAmount(): Observable<Double> {
        return marketPriceSubject.map { priceProgress(it.order, it.currentPrice) }
    }

    private fun priceProgress(
        order: SingleOrder,
        currentPrice: Optional<BigDecimal>,
    ): Double {
        // Market orders always show full progress; a limit or stop order without a price shows
        // none.
        return when {
            (order.mode == OrderMode.MarketOrder) -> 1.0
            currentPrice.isPresent -> calculateChange(order, currentPrice.get())
            else -> 0.0
        }
    }

    // Progress is 1 minus the distance to the threshold relative to the threshold. Example: a buy
    // limit at 100.00 with a market price of 110.00 gives a delta of 10.00 and a result of 1 -
    // 0.10 = 0.90.
    private fun calculateChange(
        singleOrder: SingleOrder,
        marketPrice: BigDecimal,
    ): Double {
        val orderType = singleOrder.type

        val result: Double =
            when (singleOrder.mode) {
                OrderMode.MarketOrder -> {
                    1.0
                }
                OrderMode.LimitOrder -> {
                    // Limit orders must carry a limit; a null here throws.
                    val limit = singleOrder.limit!!
                    val delta = when (orderType) {
                        OrderType.Buy -> marketPrice.subtract(limit)
                        OrderType.Sell -> limit.subtract(marketPrice)
                    }
                    distanceToPrice(delta, limit)
                }
                OrderMode.StopOrder -> {
                    // Stop buy example: stop 100.00 and market 80.00 give a delta of 20.00, so the
                    // result is 0.80.
                    val stop = singleOrder.stop!!
                    val delta = when (orderType) {
                        OrderType.Buy -> stop.subtract(marketPrice)
                        OrderType.Sell -> marketPrice.subtract(stop)
                    }
                    distanceToPrice(delta, stop)
                }
            }

        // Only the lower end is clamped. A buy limit of 100.00 with a market price of 90.00 gives
        // a delta of -10.00, so the result is 1.10 and passes through.
        return if (result < 0.0) 0.0 else result
    }

    // The quotient is rounded half-even to delta's scale, so 10 / 100 with scale 0 becomes 0,
    // while 10.00 / 100.00 gives 0.10.
    private fun distanceToPrice(
        delta: BigDecimal,
        limit: BigDecimal,
    ): Double {
        return when {
            // A market price exactly at the threshold counts as complete.
            delta.isZero() -> 1.0
            else ->
                BigDecimal(1.0.toString()).subtract(
                    delta.divide(limit, RoundingMode.HALF_EVEN),
                ).toDouble()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the ticker subscription started in init; streams returned to callers are
        // disposed by their subscribers.
        disposables.clear()
    }

    // Keeps each price together with the order it was fetched for, so formatting and progress
    // never mix a price with a different order.
    data class OrderPrice(
        val order: SingleOrder,
        val currentPrice: Optional<BigDecimal>,
    )
}
