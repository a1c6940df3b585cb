/*
 * Turns an instrument id into a live daily performance tag. configureWith pushes the id into a
 * subject, and repeated ids are dropped. Each new id is resolved to an exchange id, and the ticker
 * for that pair is subscribed. Every distinct ticker is mapped through the calculator. The chain
 * and the replaying output subject are both handed to bind, and getPerformance exposes that
 * output.
 */
package de.lanrovo.presentation.viewmodels.instrument.similarstock

import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeIdUseCase
import de.lanrovo.domain.model.quotes.Ticker
import de.lanrovo.domain.repository.QuotesRepository
import de.lanrovo.presentation.models.PerformanceTagValue
import de.lanrovo.presentation.models.PerformanceTimeType
import de.lanrovo.presentation.utils.PerformanceTagCalculator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.math.BigDecimal

class SimilarStockPriceViewModel(
    quotesRepository: QuotesRepository,
    getInstrumentExchangeIdUseCase: GetInstrumentExchangeIdUseCase,
    performanceTagCalculator: PerformanceTagCalculator
) : BaseViewModel(), SimilarStockPriceViewModelContract,
    SimilarStockPriceViewModelContract.Input, SimilarStockPriceViewModelContract.Output {

    val input: SimilarStockPriceViewModelContract.Input = this
    override fun getOutput(): SimilarStockPriceViewModelContract.Output = this

    /**
     * A PublishSubject keeps no value, so only ids emitted after the chain subscribes reach it.
     */
    private val instrumentInput = PublishSubject.create<String>()
    /**
     * A BehaviorSubject replays the latest tag to each new observer of getPerformance.
     */
    private val performanceOutput = BehaviorSubject.create<PerformanceTagValue>()
    override fun getPerformance(): Observable<PerformanceTagValue> = performanceOutput

    init {
        val subscription = instrumentInput
            .distinctUntilChanged()
            .switchMap { instrumentId -> getInstrumentExchangeIdUseCase(instrumentId) }
            .switchMap { id -> quotesRepository.subscribeTicker(id.instrumentId, id.exchangeId).distinctUntilChanged() }
            .map { tickerData -> mapToPerformanceValue(performanceTagCalculator, tickerData) }

        bind(subscription, performanceOutput)
    }

    private fun mapToPerformanceValue(
        performanceTagCalculator: PerformanceTagCalculator,
        tickerData: Ticker
    ): PerformanceTagValue {
        // The calculator gets the last price, the pre price, two zero values and the DailyRelative
        // type.
        return performanceTagCalculator.getPerformanceTagValueFor(
            tickerData.last.price,
            tickerData.pre.price,
            BigDecimal.ZERO,
            BigDecimal.ZERO,
            PerformanceTimeType.DailyRelative
        )
    }

    override fun configureWith(instrumentId: String) {
        instrumentInput.onNext(instrumentId)
    }
}
