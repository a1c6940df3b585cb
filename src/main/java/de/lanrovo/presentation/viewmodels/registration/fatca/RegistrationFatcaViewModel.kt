/*
 * Collects the user's tax-liability answers, checks them on submit and, when they pass, replaces
 * the stored tax residencies with the current jurisdiction's region and then sends the US-tax
 * answer. Inputs are subjects that hold the latest answers. Each submit pulse flows through
 * errorType and then submit, and both are shared so that every subscriber sees a single check and
 * a single request chain. The output methods derive button state, progress, errors and navigation
 * from these streams. The jurisdiction is loaded once at construction, and combineLatest in
 * errorType emits nothing until it arrives.
 */
package de.lanrovo.presentation.viewmodels.registration.fatca

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.models.notInProgress
import de.lanrovo.domain.interactor.registration.SendFatca
import de.lanrovo.domain.interactor.registration.taxresedencies.AddTaxResidencyUseCase
import de.lanrovo.domain.interactor.registration.taxresedencies.DeleteAllTaxResidencies
import de.lanrovo.presentation.viewmodels.registration.fatca.RegistrationFatcaViewModelContract.FatcaErrorType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import javax.inject.Inject
import timber.log.Timber

class RegistrationFatcaViewModel @Inject constructor(
    private val addTaxResidencyUseCase: AddTaxResidencyUseCase,
    private val deleteAllTaxResidencies: DeleteAllTaxResidencies,
    private val sendFatca: SendFatca,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
    jurisdictionGetterUseCase: JurisdictionGetterUseCase,
) : ViewModel(), RegistrationFatcaViewModelContract, RegistrationFatcaViewModelContract.Input,
    RegistrationFatcaViewModelContract.Output {

    override val input: RegistrationFatcaViewModelContract.Input = this
    override val output: RegistrationFatcaViewModelContract.Output = this

    private val disposables = CompositeDisposable()

    // INPUT
    private val isTaxableInJurisdictionInput = BehaviorSubject.createDefault(false)
    /**
     * The default of true means the next button starts disabled, and a submit without toggling
     * yields IsUsPerson.
     */
    private val isTaxableInUsInput = BehaviorSubject.createDefault(true)
    private val hasMoreResidenciesInput = BehaviorSubject.createDefault(false)
    /**
     * A PublishSubject keeps no value, so pulses sent before anything subscribes are lost.
     */
    private val submitInput = PublishSubject.create<Unit>()

    // OUTPUT
    private val jurisdictionOutput: Subject<Jurisdiction> = BehaviorSubject.create()

    /**
     * Each submit takes one snapshot of the three values. take(1) stops later toggles from
     * re-checking, and switchMap drops a pending snapshot when a newer submit arrives. The order
     * of the when branches matters: with jurisdiction false and US true, the result is
     * NotTaxableInJurisdiction.
     */
    private val errorType = submitInput.switchMap {
        Observable.combineLatest(
            isTaxableInJurisdictionInput,
            isTaxableInUsInput,
            jurisdictionOutput) { isTaxableInJurisdiction, isTaxableInUs, jurisdiction ->
            when {
                !isTaxableInJurisdiction -> FatcaErrorType.NotTaxableInJurisdiction(jurisdiction)
                isTaxableInUs -> FatcaErrorType.IsUsPerson
                else -> FatcaErrorType.None
            }
        }.take(1)
    }.share()

    /**
     * Only a None check result goes on. All residencies are deleted before the region is added,
     * and sendFatca runs only after the add succeeds. A new submit while the chain is running
     * switches away from the running chain.
     */
    private val submit = errorType
        .filter { it is FatcaErrorType.None }
        .withLatestFrom(
            isTaxableInUsInput,
            jurisdictionOutput) { _, isTaxableInUs, jurisdiction ->
            isTaxableInUs to jurisdiction
        }
        .switchMap { (isTaxableInUs, jurisdiction) ->
            deleteAllTaxResidencies()
                .andThen(addTaxResidencyUseCase(
                    null,
                    jurisdiction.region))
                .flatMap {
                    sendFatca(isTaxableInUs)
                        .andThen(Single.just(None))
                }
                .applyLoadingEventState()
        }
        .share()

    /**
     * A failure is only logged, and jurisdictionOutput then stays empty, so submits and
     * showJurisdictionOnlyInfo never emit.
     */
    init {
        jurisdictionGetterUseCase.jurisdiction()
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { jurisdictionOutput.onNext(it) }
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // This disposes the jurisdiction subscription. The subjects themselves are not completed
        // here.
        disposables.clear()
    }

    override fun isTaxableInJurisdiction(isTaxable: Boolean) = isTaxableInJurisdictionInput.onNext(isTaxable)

    override fun isTaxableInUs(isTaxable: Boolean) = isTaxableInUsInput.onNext(isTaxable)

    override fun hasMoreResidencies(moreResidencies: Boolean) = hasMoreResidenciesInput.onNext(moreResidencies)

    /**
     * The click is tracked on every tap, including taps whose check then fails.
     */
    override fun submitTaxInformation() {
        trackClickEventUseCase(TrackingClickEvent.NextButton)
        submitInput.onNext(Unit)
    }

    /**
     * The button is enabled only when the user is taxable in the jurisdiction, is not a US person
     * and no request is running. startWithItem(true) lets the button enable before any submit
     * exists, for example with inputs true and false.
     */
    override fun nextButtonEnabled(): Observable<Boolean> =
        Observable.combineLatest(
            isTaxableInJurisdictionInput,
            isTaxableInUsInput,
            submit.notInProgress().startWithItem(true),
            { isTaxableInJurisdiction, isTaxableInUs, notInProgress ->
                !isTaxableInUs && notInProgress && isTaxableInJurisdiction
            })

    override fun progressBarIsVisible(): Observable<Boolean> = submit.inProgress()

    override fun showErrorDialog(): Observable<ErrorDialogType> =
        submit
            .failureToErrorDialogType()
            .trackErrorEvent { trackErrorEventUseCase(it) }

    /**
     * After a success, this waits for hasMoreResidencies to be false. The subject replays its
     * current value, so an existing false emits at once; otherwise it emits only when the user
     * later switches it to false.
     */
    override fun showBankAccountScreen(): Observable<None> =
        submit
            .isSuccess<None>()
            .switchMap { hasMoreResidenciesInput.filter { hasMoreResidencies -> !hasMoreResidencies } }
            .map { None }
            .doOnNext { trackEventUseCase(TrackingEvent.TaxLiabilityChosen) }

    override fun showOtherTaxResidenciesScreen(): Observable<None> =
        submit
            .isSuccess<None>()
            .switchMap { hasMoreResidenciesInput.filter { hasMoreResidencies -> hasMoreResidencies } }
            .map { None }
            .doOnNext { trackEventUseCase(TrackingEvent.TaxLiabilityChosen) }

    /**
     * skip(1) ignores the default false, so only a choice the user makes triggers the info.
     */
    override fun showJurisdictionOnlyInfo(): Observable<Jurisdiction> =
        isTaxableInJurisdictionInput
            .skip(1)
            .filter { isTaxableInJurisdiction -> isTaxableInJurisdiction.not() }
            .withLatestFrom(jurisdictionOutput) { _, jurisdiction -> jurisdiction }

    /**
     * skip(1) suppresses the default of true, so only the user's toggles are passed on.
     */
    override fun showUsPersonError(): Observable<Boolean> =
        isTaxableInUsInput.skip(1)

    /**
     * Any toggle emits None, which replaces an error shown after an earlier submit.
     */
    override fun showErrorMessage(): Observable<FatcaErrorType> =
        Observable.merge(
            errorType,
            isTaxableInJurisdictionInput.map { FatcaErrorType.None },
            isTaxableInUsInput.map { FatcaErrorType.None }
        )

    /**
     * The BehaviorSubject replays the loaded jurisdiction to late subscribers.
     */
    override fun jurisdiction(): Observable<Jurisdiction> = jurisdictionOutput
}
