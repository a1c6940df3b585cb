/*
 * Holds the state of a savings-plan form for one instrument, either creating a new plan or editing
 * an existing one. On construction it subscribes to the instrument, its suitability warnings and
 * the plan parameters, and feeds each result into a BehaviorSubject. The selected interval is
 * derived from the parameters, and the selected start date is derived from the interval. The UI
 * reads these streams through Output and writes its choices through Input. createSavingsPlan and
 * getCostTransparencyUrl read the subjects' current values synchronously, so the needed values
 * must already have been emitted before they are called.
 */
package de.lanrovo.savingsplans.presentation

import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava3.filterSome
import com.gojuno.koptional.toOptional

import de.lanrovo.common.feature.models.InstrumentSuitabilityWarning
import de.lanrovo.common.feature.models.OrderAction
import de.lanrovo.common.feature.models.timeline.AttributeAction.SavingsPlan
import de.lanrovo.common.feature.savingsplan.api.SavingPlan.IntervalType
import de.lanrovo.common.feature.savingsplan.api.SavingPlan.StartDate
import de.lanrovo.common.feature.savingsplan.api.SavingsPlanModel
import de.lanrovo.common.feature.savingsplan.domain.SavingsPlanRepository
import de.lanrovo.coreandroid.orderresult.OrderResult
import de.lanrovo.data.managers.EndpointManager
import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.repository.instrument.InstrumentRepository
import de.lanrovo.savingsplans.ui.SavingsPlanMode

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * Implements the manager together with its Input and Output, so one instance serves as both sides.
 */
class SavingsPlanManagerImpl @Inject constructor(
    private val savingsPlanMode: SavingsPlanMode,
    private val savingsPlanRepository: SavingsPlanRepository,
    instrumentRepository: InstrumentRepository,
    @Named("httpEndpointManager") private val httpEndpointManager: EndpointManager,
) : SavingsPlanManager,
    SavingsPlanManager.Input,
    SavingsPlanManager.Output {
    override fun getInput(): SavingsPlanManager.Input = this
    override fun getOutput(): SavingsPlanManager.Output = this
    /**
     * BehaviorSubjects replay their latest value to late subscribers and expose it as value, which
     * the submit and URL methods read directly.
     */
    private val selectedIntervalSubject = BehaviorSubject.create<SavingsPlanModel.Interval>()
    private val selectedStartDateSubject = BehaviorSubject.create<StartDate>()
    private val enteredAmountSubject = BehaviorSubject.create<Int>()
    private val instrumentSubject = BehaviorSubject.create<InstrumentOverview>()
    private val warningsSubject = BehaviorSubject.create<List<InstrumentSuitabilityWarning>>()
    private val savingsPlansParametersSubject = BehaviorSubject.create<SavingsPlanModel.Parameters>()

    override fun isEditing(): Boolean = savingsPlanMode is SavingsPlanMode.Edit
    /**
     * Null in Create mode; init and createSavingsPlan branch on this through the
     * existingSavingsPlan property.
     */
    override fun getExistingSavingsPlan(): SavingsPlan? = when (savingsPlanMode) {
        is SavingsPlanMode.Create -> null
        is SavingsPlanMode.Edit -> savingsPlanMode.savingsPlan
    }

    private val disposables = CompositeDisposable()

    private val savingsPlansParameters by lazy {
        savingsPlansParametersSubject
    }

    /**
     * Null intervals become an empty list, so subscribers always receive a list.
     */
    override fun getAvailableIntervals() = run {
        savingsPlansParameters
            .map { it.intervals ?: emptyList() }
    }

    /**
     * Start dates follow whichever interval is currently selected, so setInterval also changes the
     * dates on offer.
     */
    override fun getAvailableStartDates() = run {
        selectedIntervalSubject
            .map { interval ->
                interval.startDates
            }
    }

    override fun getAmountRange() = run {
        savingsPlansParameters
            .map {
                it.amount
            }
    }
    override fun getSelectedInterval(): Observable<SavingsPlanModel.Interval> = selectedIntervalSubject
    override fun getSelectedStartDate(): Observable<StartDate> = selectedStartDateSubject
    override fun getEnteredAmount(): Observable<Int> = enteredAmountSubject

    override fun getKidRequired() = run {
        instrumentSubject.map { it.kidRequired }
    }

    override fun getWarningsToShow() = run {
        warningsSubject
    }

    override fun getInstrumentName() = run {
        instrumentSubject.map { it.instrumentName }
    }

    /**
     * Wrapping the link in an Optional and filtering lets instruments without a KID link emit
     * nothing, since RxJava streams cannot carry null.
     */
    override fun getKidUrl() = run {
        instrumentSubject
            .map {
                it.kidLink.toOptional()
            }
            .filterSome()
    }

    init {
        // All three repository streams below are keyed by the same instrument id taken from the
        // mode.
        val instrumentId = savingsPlanMode.instrumentId
        // Errors are only logged; the stream then ends and the subject keeps its last value, or
        // stays empty if nothing arrived.
        instrumentRepository
            .subscribeInstrument(instrumentId)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    instrumentSubject.onNext(it)
                },
            )
            .addTo(disposables)

        instrumentRepository
            .subscribeInstrumentSuitability(instrumentId)
            .map {
                it.warnings
            }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    warningsSubject.onNext(it)
                },
            )
            .addTo(disposables)

        savingsPlanRepository
            .subscribeSavingsPlansParameters(instrumentId)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    savingsPlansParametersSubject.onNext(it)
                },
            )
            .addTo(disposables)

        // Every new parameters emission re-picks the starting interval, which overwrites any
        // interval chosen earlier through setInterval.
        savingsPlansParametersSubject
            .map { parameters ->
                getStartingInterval(
                    existingSavingsPlan,
                    parameters.intervals ?: emptyList(),
                )
            }
            .filterSome()
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    selectedIntervalSubject.onNext(it)
                },
            )
            .addTo(disposables)

        // Each interval change, whether derived above or set by the user, resets the start date to
        // the existing plan's matching date or to the first date offered.
        selectedIntervalSubject
            .map { interval ->
                val startDates = interval.startDates
                val existingStartDate = getExistingStartDate(existingSavingsPlan?.startDate, startDates)
                (
                    existingStartDate
                        ?: startDates.firstOrNull()
                    ).toOptional()
            }
            .filterSome()
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    selectedStartDateSubject.onNext(it)
                },
            )
            .addTo(disposables)
    }

    // Uses the existing plan's interval if there is one, otherwise monthly, otherwise the first available.
    private fun getStartingInterval(
        existingSavingsPlan: SavingsPlan?,
        availableIntervals: List<SavingsPlanModel.Interval>,
    ): Optional<SavingsPlanModel.Interval> {
        // With no existing interval, MONTHLY is preferred. For example, [WEEKLY, MONTHLY] gives
        // MONTHLY and [WEEKLY] gives WEEKLY. An empty list gives an empty Optional, so no interval
        // is selected.
        return if (existingSavingsPlan?.interval == null) {
            availableIntervals.find {
                it.interval == IntervalType.MONTHLY
            } ?: availableIntervals.firstOrNull()
        } else {
            // In edit mode the interval is built from the plan itself, with the plan's own start
            // date as its only date, and the server parameters are ignored.
            SavingsPlanModel.Interval(
                existingSavingsPlan.interval,
                listOf(existingSavingsPlan.startDate),
            )
        }
            .toOptional()
    }

    private fun getExistingStartDate(
        existingStartDate: StartDate?,
        startDates: List<StartDate>,
    ): StartDate? {
        return if (existingStartDate != null) {
            // Dates are matched on value and type rather than on object equality. If the old date
            // is no longer offered, the first available date is used.
            startDates.find { startDate ->
                startDate.value == existingStartDate.value &&
                    startDate.type == existingStartDate.type
            } ?: startDates.firstOrNull()
        } else {
            startDates.firstOrNull()
        }
    }

    /**
     * Pushing into this subject also fires the init chain, which replaces the selected start date.
     */
    override fun setInterval(interval: SavingsPlanModel.Interval) {
        selectedIntervalSubject.onNext(interval)
    }

    override fun setStartingDate(startDate: StartDate) {
        selectedStartDateSubject.onNext(startDate)
    }

    override fun amountEntered(amount: Int) {
        enteredAmountSubject.onNext(amount)
    }

    override fun createSavingsPlan(): Observable<OrderResult> {
        // These non-null assertions throw if no amount has been entered, or if no interval, start
        // date or warnings list has been emitted yet.
        val amount = enteredAmountSubject.value!!
        val interval = selectedIntervalSubject.value!!.interval
        val startDate = selectedStartDateSubject.value!!
        val warningsToShow = warningsSubject.value!!
        // Copying the value into a local lets Kotlin smart-cast it to non-null for the edit
        // branch.
        val savingsPlan = existingSavingsPlan
        return (
            if (savingsPlan != null) {
                editSavingsPlan(
                    savingsPlan,
                    amount,
                    interval,
                    startDate,
                    warningsToShow,
                )
            } else {
                createSavingsPlan(
                    amount,
                    interval,
                    startDate,
                    warningsToShow,
                )
            }
            )
            .flatMap { response ->
                when (response) {
                    OrderAction.Success -> Observable.just(OrderResult.OrderSuccess)
                    is OrderAction.Failure -> Observable.just(OrderResult.OrderFailure(response.errorType))
                    OrderAction.NotSupported -> Observable.empty()
                }
            }
    }

    private fun createSavingsPlan(
        amount: Int,
        interval: IntervalType,
        startDate: StartDate,
        warnings: List<InstrumentSuitabilityWarning>,
    ): Observable<OrderAction> {
        // A new plan uses the instrument id from the mode.
        return savingsPlanRepository.createSavingsPlan(
            savingsPlanMode.instrumentId,
            amount,
            interval,
            startDate,
            warnings,
        )
    }

    private fun editSavingsPlan(
        savingsPlan: SavingsPlan,
        amount: Int,
        interval: IntervalType,
        startDate: StartDate,
        warnings: List<InstrumentSuitabilityWarning>,
    ): Observable<OrderAction> {
        // Editing addresses the plan by its own id and uses the instrument id stored on that plan,
        // not the one from the mode.
        return savingsPlanRepository.editSavingsPlan(
            savingsPlan.id,
            savingsPlan.instrumentId,
            amount,
            interval,
            startDate,
            warnings,
        )
    }

    override fun getCostTransparencyUrl(): String {
        // Like createSavingsPlan, this throws unless an amount and an interval have already been
        // emitted.
        val amount = enteredAmountSubject.value!!
        val interval = selectedIntervalSubject.value!!.interval

        // The query string is built by plain concatenation. For example, amount 100 with a monthly
        // interval ends in "&amount=100&interval=" followed by MONTHLY's serializedName.
        return "${httpEndpointManager.endpointUrl}/api/v1/user/savingsplancosttransparency/?" +
            "instrumentId=${savingsPlanMode.instrumentId}" +
            "&amount=$amount" +
            "&interval=${interval.serializedName}"
    }
}
