/*
 * Drives a price alarm screen for one instrument. configureWith pushes the instrument and exchange
 * ids into behavior subjects, and the init block wires reactive chains from those ids, the
 * repositories and the user inputs into output subjects that the view reads through the Output
 * getters. The current price feeds both its formatted text and a decimal scale, while the alarm
 * list merges the repository stream with the last deleted id. Chains built on combineLatest emit
 * nothing until configureWith has been called, since they wait for every source.
 */
package de.lanrovo.presentation.viewmodels.pricealarm

import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentTickerIndicatorUpdate
import de.lanrovo.domain.model.instrument.PriceAlarm
import de.lanrovo.domain.model.instrument.PriceAlarmStatus
import de.lanrovo.domain.repository.QuotesRepository
import de.lanrovo.domain.repository.instrument.PriceAlarmRepository
import de.lanrovo.presentation.models.PriceChangeIndicator
import de.lanrovo.presentation.models.mapToPriceChangeIndicator
import de.lanrovo.presentation.utils.PriceFormatter
import de.lanrovo.presentation.viewmodels.pricealarm.entities.PriceAlarmEntry
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.math.BigDecimal
import javax.inject.Inject
import timber.log.Timber

class PriceAlarmViewModel @Inject constructor(
    private val getInstrumentNameUseCase: GetInstrumentNameUseCase,
    private val priceAlarmRepository: PriceAlarmRepository,
    private val quotesRepository: QuotesRepository,
    private val getInstrumentTickerIndicatorUpdate: GetInstrumentTickerIndicatorUpdate,
    private val priceFormatter: PriceFormatter
) : BaseViewModel(), PriceAlarmViewModelContract, PriceAlarmViewModelContract.Input,
    PriceAlarmViewModelContract.Output {

    override fun getInput(): PriceAlarmViewModelContract.Input = this
    override fun getOutput(): PriceAlarmViewModelContract.Output = this

    /**
     * Behavior subjects keep the latest id, which setPriceAlarm reads synchronously through value.
     */
    private val instrumentIdSubject = BehaviorSubject.create<String>()
    private val exchangeIdSubject = BehaviorSubject.create<String>()
    private val currentPriceValueSubject = BehaviorSubject.create<BigDecimal>()

    private val lastDeletedEntryInput: PublishSubject<String> = PublishSubject.create()
    private val enteredAmountInput: PublishSubject<Double> = PublishSubject.create()

    private val priceAlarmListOutput = BehaviorSubject.create<List<PriceAlarmEntry>>()
    private val formattedCurrentPriceValueOutput = BehaviorSubject.create<String>()
    private val instrumentNameOutput = BehaviorSubject.create<String>()
    /**
     * Unlike the other outputs, this is a PublishSubject, so a subscriber that arrives late gets
     * no earlier trend.
     */
    private val indicatorStateOutput: PublishSubject<PriceChangeIndicator> = PublishSubject.create()
    private val scaleAmountOutput: BehaviorSubject<Int> = BehaviorSubject.create()
    private val buttonEnabledOutput = BehaviorSubject.create<Boolean>()

    init {
        // replayingShare lets the price chain and the indicator chain share one upstream
        // subscription, and a new subscriber gets the latest pair at once.
        val instrumentIdExchangePair = Observables.combineLatest(
            instrumentIdSubject, exchangeIdSubject
        ).replayingShare()

        // Keeps only active alarms of the current instrument, minus the last deleted id. Only one
        // id is held, so a second deletion stops excluding the first and relies on the repository
        // list having dropped it.
        val priceAlarmList = Observable.combineLatest(
            this.priceAlarmRepository.getListOfPriceAlarms(),
            this.lastDeletedEntryInput.startWithItem(""), // Lets the list combine before the first deletion
            instrumentIdSubject
        ) { priceAlarmList, lastDeletedEntryId, instrumentId ->
            priceAlarmList.filter { alarm: PriceAlarm ->
                alarmValidToShow(alarm, lastDeletedEntryId, instrumentId)
            }
        }.mapList {
            it.toAlarmEntry()
        }

        priceAlarmList.bind(priceAlarmListOutput)

        // switchMap drops the previous ticker subscription when the ids change.
        // distinctUntilChanged uses BigDecimal equality, so 1.0 and 1.00 still count as different
        // prices.
        val currentPriceValue = instrumentIdExchangePair.switchMap {
            quotesRepository.subscribeTicker(
                isin = it.first, exchange = it.second, priceInfoReturned = true
            ).map { instrument ->
                instrument.last.price
            }.distinctUntilChanged()
        }

        // Routing the price through its own subject lets formatting and scale reuse one ticker
        // stream.
        currentPriceValue.bind(currentPriceValueSubject)

        val formattedCurrentPriceValue = currentPriceValueSubject.map { currentPrice ->
            priceFormatter.invoke(currentPrice)
        }

        formattedCurrentPriceValue.bind(formattedCurrentPriceValueOutput)

        // distinctUntilChanged skips another name lookup when configureWith repeats the same
        // instrument with another exchange.
        val instrumentName = instrumentIdSubject.distinctUntilChanged().switchMap {
            getInstrumentNameUseCase.invoke(it)
        }

        instrumentName.bind(instrumentNameOutput)

        val indicatorState = instrumentIdExchangePair.switchMap {
            getInstrumentTickerIndicatorUpdate.invoke(it.first, it.second)
                .map { trend -> trend.mapToPriceChangeIndicator() }
        }

        indicatorState.bind(indicatorStateOutput)

        // For example, 1.5 gives a scale of 3 and 12.34 gives 2.
        val scale = currentPriceValueSubject.map(::toScaleAmount)

        scale.bind(scaleAmountOutput)

        // The seed 0.0 keeps the button disabled until a positive amount arrives. Zero and
        // negative amounts also disable it.
        val buttonEnabled = enteredAmountInput.startWithItem(0.0).map { it > 0 }.distinctUntilChanged()

        buttonEnabled.bind(buttonEnabledOutput)

    }

    private fun alarmValidToShow(
        alarm: PriceAlarm,
        lastDeletedEntryId: String,
        instrumentId: String
    ): Boolean {

        // The id check hides the alarm from the moment deletePriceAlarm runs, without waiting for
        // the repository to emit again.
        val isNotTheTargetToRemoved = alarm.id != lastDeletedEntryId
        val isTargetListInstrument = alarm.instrumentId == instrumentId
        val isStatusInitiated = alarm.status == PriceAlarmStatus.StatusActive

        return isNotTheTargetToRemoved && isTargetListInstrument && isStatusInitiated
    }

    /**
     * Switching instruments makes the pair emit once with the new instrument id and the old
     * exchange, then again with both new. switchMap replaces the ticker subscription each time.
     */
    override fun configureWith(instrumentId: String, exchangeId: String) {
        this.instrumentIdSubject.onNext(instrumentId)
        this.exchangeIdSubject.onNext(exchangeId)
    }

    override fun setPriceAlarm(price: Double) {
        try {
            // The Double is narrowed to Float before it is sent to the repository.
            observe(priceAlarmRepository.oneShotCreatePriceAlarm(instrumentIdSubject.value.orEmpty(), price.toFloat()))
        } catch (exception: NumberFormatException) {
            Timber.e(exception)
        }
    }

    override fun deletePriceAlarm(priceAlarmId: String) {
        // The id is pushed before the delete call, so the list drops the entry straight away.
        lastDeletedEntryInput.onNext(priceAlarmId)
        observe(priceAlarmRepository.oneShotDeletePriceAlarm(priceAlarmId))
    }

    override fun enteredAmount(amount: Double) {
        this.enteredAmountInput.onNext(amount)
    }

    override fun priceAlarmList(): Observable<List<PriceAlarmEntry>> {
        return priceAlarmListOutput
    }

    override fun formattedCurrentPriceValue(): Observable<String> {
        return formattedCurrentPriceValueOutput
    }

    override fun instrumentName(): Observable<String> {
        return instrumentNameOutput
    }

    override fun indicatorState(): Observable<PriceChangeIndicator> {
        return indicatorStateOutput
    }

    override fun scaleAmount(): Observable<Int> {
        return scaleAmountOutput
    }

    override fun buttonEnabled(): Observable<Boolean> {
        return buttonEnabledOutput
    }

    /**
     * The target price goes through the same formatter as the current price, so both read alike.
     */
    private fun PriceAlarm.toAlarmEntry(): PriceAlarmEntry = PriceAlarmEntry(
        priceAlarmId = this.id,
        price = priceFormatter.invoke(this.targetPrice),
        createDate = this.createdAt
    )

    private fun toScaleAmount(currentPrice: BigDecimal) : Int {

        // The comparison goes through compareTo, so 2.00 is not below the threshold and gives a
        // scale of 2.
        val threshold = BigDecimal.valueOf(2)

        return if (currentPrice < threshold) 3 else 2
    }

}
