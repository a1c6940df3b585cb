/*
 * Turns the savings plan and title type passed to configureWith into four screen streams: interval
 * text, formatted amount, a title, and a countdown state that is refreshed every minute. Values
 * enter through two subjects that pipelines built in init subscribe to. Results go into subjects
 * that replay their latest value. All subscriptions are held together and disposed when the
 * ViewModel is cleared.
 */
package de.lanrovo.presentation.viewmodels.savingsplan.entities

import androidx.lifecycle.ViewModel
import de.lanrovo.common.feature.savingsplan.api.SavingsPlan
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase
import de.lanrovo.presentation.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SavingsPlanViewModel(
    private val getInstrumentNameUseCase: GetInstrumentNameUseCase,
    private val mapper: SavingsPlanMapper,
    schedulerProvider: SchedulerProvider
) : ViewModel(),
    SavingsPlanViewModelContract, SavingsPlanViewModelContract.Output, SavingsPlanViewModelContract.Input {

    /**
     * The same object serves as contract, input and output, so callers reach configureWith and the
     * streams through either property.
     */
    override val input: SavingsPlanViewModelContract.Input = this
    override val output: SavingsPlanViewModelContract.Output = this

    override val instrumentName: Observable<Text>
    override val interval: Observable<Text>
    override val amount: Observable<String>
    override val countDownViewState: Observable<SavingsPlanViewModelContract.CountDownViewState>

    /**
     * These subjects do not replay, but init subscribes to them before any caller can reach
     * configureWith, so no value is lost.
     */
    private val savingsPlanInput: PublishSubject<SavingsPlan> = PublishSubject.create()
    private val titleTypeInput: PublishSubject<SavingsPlanViewModelContract.TitleType> = PublishSubject.create()

    /**
     * These subjects replay the latest value, so a view that subscribes after configureWith, for
     * example after being recreated, still gets the current text.
     */
    private val nameOutput: BehaviorSubject<Text> = BehaviorSubject.create()
    private val intervalOutput: BehaviorSubject<Text> = BehaviorSubject.create()
    private val amountOutput: BehaviorSubject<String> = BehaviorSubject.create()
    private val countDownViewStateOutput: BehaviorSubject<SavingsPlanViewModelContract.CountDownViewState> =
        BehaviorSubject.create()

    private val disposables = CompositeDisposable()

    init {
        // A plan equal by equals to the previous one is dropped, so a repeated configureWith
        // neither re-maps the texts nor restarts the countdown timer.
        val savingsPlanDistinct = savingsPlanInput.distinctUntilChanged()

        savingsPlanDistinct
            .map { it.interval }
            .map { mapper.intervalTextFor(it) }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = intervalOutput::onNext
            ).addTo(disposables)

        savingsPlanDistinct
            .map { it.amount }
            .map { mapper.formatAmount(it) }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = amountOutput::onNext
            ).addTo(disposables)

        val titleTypeDistinct = titleTypeInput.distinctUntilChanged()

        // A changed title type or a changed plan triggers a lookup, and switchMap drops the name
        // request for the previous combination.
        Observables.combineLatest(titleTypeDistinct, savingsPlanDistinct)
            .switchMap {
                val (titleType, savingsPlan) = it
                titleFor(
                    titleType,
                    savingsPlan
                )
            }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = nameOutput::onNext
            ).addTo(disposables)

        // Each new plan restarts a computation-scheduler timer that ticks at once and then every
        // minute. Only a state that differs from the last one reaches the view.
        savingsPlanDistinct
            .switchMap { savingsPlan ->
                Observable.interval(
                    0,
                    1,
                    TimeUnit.MINUTES,
                    schedulerProvider.computation()
                )
                    .map { mapper.countDownViewState(savingsPlan) }
                    .distinctUntilChanged()
            }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = countDownViewStateOutput::onNext
            ).addTo(disposables)

        // The outputs are typed as plain Observable, so callers see no onNext.
        instrumentName = nameOutput
        interval = intervalOutput
        amount = amountOutput
        countDownViewState = countDownViewStateOutput
    }

    /**
     * For Instrument, the use case looks up the name by the plan's instrumentId and wraps each
     * result. For SavingsPlan, one fixed string resource is emitted.
     */
    private fun titleFor(
        titleType: SavingsPlanViewModelContract.TitleType,
        savingsPlan: SavingsPlan
    ): Observable<Text> {
        return when (titleType) {
            SavingsPlanViewModelContract.TitleType.Instrument -> getInstrumentNameUseCase(savingsPlan.instrumentId).map { Text.string(it) }
            SavingsPlanViewModelContract.TitleType.SavingsPlan -> Observable.just(Text.string(R.string.savings_plan))
        }
    }

    override fun configureWith(
        savingsPlan: SavingsPlan,
        titleType: SavingsPlanViewModelContract.TitleType
    ) {
        // The plan goes first; the title stream combines it with the latest title type and waits
        // until both have been emitted.
        savingsPlanInput.onNext(savingsPlan)
        // A title type equal to the previous one is dropped, so the name lookup reruns only when
        // the plan has changed.
        titleTypeInput.onNext(titleType)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the subscriptions stops the minute timer and any name lookup still in flight.
        disposables.clear()
    }
}
