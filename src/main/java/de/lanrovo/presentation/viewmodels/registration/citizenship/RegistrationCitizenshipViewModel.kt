/*
 * Turns two yes/no citizenship answers and a submit tap into a registration step. The step deletes
 * all stored citizenships, then re-adds the jurisdiction's region when the user holds that
 * citizenship. The flag subjects feed a can-proceed stream that gates submission and drives the
 * no-citizenship error. One shared loading stream from submission drives the button, progress bar,
 * error dialog and navigation. The jurisdiction is fetched once at creation for display and again
 * on every accepted submit.
 */
package de.lanrovo.presentation.viewmodels.registration.citizenship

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
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.models.notInProgress
import de.lanrovo.domain.interactor.registration.citizenship.AddCitizenship
import de.lanrovo.domain.interactor.registration.citizenship.DeleteAllCitizenships

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

import javax.inject.Inject

import timber.log.Timber

class RegistrationCitizenshipViewModel @Inject constructor(
    private val deleteAllCitizenships: DeleteAllCitizenships,
    private val addCitizenship: AddCitizenship,
    private val trackingEventUseCase: TrackEventUseCase,
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
    private val jurisdictionGetterUseCase: JurisdictionGetterUseCase
) : ViewModel(), RegistrationCitizenshipViewModelContract,
    RegistrationCitizenshipViewModelContract.Input,
    RegistrationCitizenshipViewModelContract.Output {
    /**
     * Both facets point at this instance, so inputs and outputs share the same subjects.
     */
    override val input: RegistrationCitizenshipViewModelContract.Input = this
    override val output: RegistrationCitizenshipViewModelContract.Output = this

    /**
     * Holds only the jurisdiction fetch started in init; the output streams are not added here.
     */
    private val disposables = CompositeDisposable()

    /**
     * Both flags start false, so the button stays disabled and canProceed is false until one
     * answer is set to true.
     */
    private val hasJurisdictionCitizenshipInput: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)
    private val hasOtherCitizenshipsInput: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)
    /**
     * Carries no data; each tap is one event and, unlike the flags, is not replayed to later
     * subscribers.
     */
    private val submitInput: PublishSubject<None> = PublishSubject.create()

    /**
     * Replays the last jurisdiction, so a view that subscribes after the fetch completes still
     * receives it.
     */
    private val jurisdictionOutput: Subject<Jurisdiction> = BehaviorSubject.create()

    /**
     * Emits at once on subscription because both sources are BehaviorSubjects, which gives
     * withLatestFrom a value on the first tap; e.g. false and true give true.
     */
    private val canProceedObservable: Observable<Boolean> =
        Observable.combineLatest(
            hasJurisdictionCitizenshipInput,
            hasOtherCitizenshipsInput
        ) { hasJurisdictionCitizenship, hasOtherCitizenships ->
            hasJurisdictionCitizenship || hasOtherCitizenships
        }

    /**
     * Taps with neither flag set are dropped here. switchMap abandons a still-running submission
     * when another accepted tap arrives. share() lets every output observe one run instead of each
     * starting its own delete and add.
     */
    private val submitLoadingStateObservable: Observable<LoadingEvent> = submitInput
        .withLatestFrom(canProceedObservable) { _, canProceed -> canProceed }
        .filter { canProceed -> canProceed }
        .switchMap {
            // Fetches the jurisdiction afresh rather than reading jurisdictionOutput; the add runs
            // only after the delete completes.
            jurisdictionGetterUseCase.jurisdiction()
                .flatMapObservable { jurisdiction ->
                    deleteAllCitizenships()
                        .andThen(addJurisdictionAsCitizenship(jurisdiction))
                        .applyLoadingEventState()
                }
        }
        .share()

    init {
        // A failed fetch is only logged, after which jurisdiction() never emits.
        jurisdictionGetterUseCase.jurisdiction()
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onSuccess = { jurisdiction -> jurisdictionOutput.onNext(jurisdiction) }
            )
            .addTo(disposables)
    }

    /**
     * Takes the flag's current value because the subject replays it. A later change of the flag
     * does not run this branch again.
     */
    private fun addJurisdictionAsCitizenship(
        jurisdiction: Jurisdiction
    ): Observable<None> = hasJurisdictionCitizenshipInput
        .take(1)
        .switchMap { hasJurisdictionCitizenship ->
            if (hasJurisdictionCitizenship) {
                // Emits None only once the add completes, so success is reported after the write.
                addCitizenship(
                    countryCode = jurisdiction.region
                ).andThen(Observable.just(None))
            } else {
                // Without the flag nothing is added, and the run succeeds right after the delete.
                Observable.just(None)
            }
        }

    override fun onCleared() {
        super.onCleared()
        // Disposes the init fetch if it is still running when the ViewModel is cleared.
        disposables.clear()
    }

    override fun hasJurisdictionCitizenship(hasJurisdictionCitizenship: Boolean) =
        hasJurisdictionCitizenshipInput.onNext(hasJurisdictionCitizenship)

    override fun hasOtherCitizenships(hasOtherCitizenships: Boolean) =
        hasOtherCitizenshipsInput.onNext(hasOtherCitizenships)

    override fun submitCitizenshipInformation() {
        // Tracked on every tap, including taps rejected because no answer is set.
        trackClickEventUseCase(TrackingClickEvent.NextButton)
        submitInput.onNext(None)
    }

    /**
     * startWithItem(true) enables the button before any submit has run. E.g. false, true and not
     * in progress give true; while a submit is running the result is false.
     */
    override fun nextButtonEnabled(): Observable<Boolean> = Observable.combineLatest(
        hasJurisdictionCitizenshipInput,
        hasOtherCitizenshipsInput,
        submitLoadingStateObservable.notInProgress().startWithItem(true)
    ) { hasJurisdictionCitizenship, hasOtherCitizenships, isNotInProgress ->
        (hasJurisdictionCitizenship || hasOtherCitizenships) && isNotInProgress
    }

    override fun progressBarIsVisible(): Observable<Boolean> =
        submitLoadingStateObservable.inProgress()

    override fun jurisdiction(): Observable<Jurisdiction> = jurisdictionOutput

    /**
     * Tracks the chosen event on each success, then follows the other-citizenships flag. Because
     * switchMap stays on the subject, toggling it after a success emits another screen until the
     * next success replaces it.
     */
    override fun showNextScreen(): Observable<RegistrationCitizenshipViewModelContract.RegistrationCitizenshipNextScreen> =
        submitLoadingStateObservable
            .isSuccess<None>()
            .doOnNext { trackingEventUseCase(TrackingEvent.NationalityChosen) }
            .switchMap { hasOtherCitizenshipsInput }
            .map { hasOtherCitizenships ->
                if (hasOtherCitizenships) {
                    RegistrationCitizenshipViewModelContract.RegistrationCitizenshipNextScreen.CitizenshipSelectionScreen
                } else {
                    RegistrationCitizenshipViewModelContract.RegistrationCitizenshipNextScreen.FatcaScreen
                }
            }

    override fun showErrorDialog(): Observable<ErrorDialogType> =
        submitLoadingStateObservable.failureToErrorDialogType().trackErrorEvent {
            trackErrorEventUseCase(it)
        }

    /**
     * Emits on every tap: true when neither answer is set, false otherwise, so the view can both
     * show and clear the error.
     */
    override fun showNoCitizenshipError(): Observable<Boolean> = submitInput
        .withLatestFrom(canProceedObservable) { _, canProceed -> !canProceed }
}
