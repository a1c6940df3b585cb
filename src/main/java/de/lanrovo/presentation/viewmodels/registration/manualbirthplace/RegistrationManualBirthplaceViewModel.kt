/*
 * Backs the manual place-of-birth registration screen: the view pushes typed city text and the
 * chosen region in, and reads back button, error and navigation state as Rx streams. City input
 * flows through one shared validation stream, whose Submit states are paired with the latest
 * region and sent via the birthplace use case. A single shared loading-event stream feeds
 * progress, the error dialog and navigation, so all of them observe the same request. A region
 * must be set before submitting, or the submit is dropped.
 */
package de.lanrovo.presentation.viewmodels.registration.manualbirthplace

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.ValidationInput
import de.lanrovo.common.models.ValidationState
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.models.notInProgress
import de.lanrovo.common.models.validateOrSubmit
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.domain.interactor.registration.birthplace.SendBirthplaceUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class RegistrationManualBirthplaceViewModel @Inject constructor(
    private val sendBirthplaceUseCase: SendBirthplaceUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
    private val getFlagUrl: GetFlagUrl,
) : ViewModel(),
    ManualBirthplaceViewModelContract,
    ManualBirthplaceViewModelContract.Input,
    ManualBirthplaceViewModelContract.Output {

    /**
     * Publish subject: city values emitted before a stream is subscribed are not replayed.
     */
    private val citySubject = PublishSubject.create<ValidationInput<String>>()
    /**
     * Behavior subject so late subscribers and withLatestFrom still get the most recent region.
     */
    private val regionSubject = BehaviorSubject.create<Region>()

    /**
     * Shared so cityIsInvalid, nextButtonEnabled, errorMessageIsVisible and submit all run off one
     * validation pass per input.
     */
    private val validationObservable: Observable<ValidationState> = citySubject
        .validateOrSubmit(::cityValidation)
        .share()

    /**
     * withLatestFrom ignores a submit that arrives before any region was emitted; switchMap drops
     * the result of an earlier send when a newer submit arrives.
     */
    private val submitObservable: Observable<LoadingEvent> = validationObservable
        .ofType(ValidationState.Submit::class.java)
        .map { it.data as String }
        .withLatestFrom(regionSubject)
        .switchMap { (city, region) ->
            sendBirthplaceUseCase(city, region).applyLoadingEventState(None)
        }
        .share()

    /**
     * The view model serves as its own input and output facade.
     */
    override val input: ManualBirthplaceViewModelContract.Input = this
    override val output: ManualBirthplaceViewModelContract.Output = this

    override fun validateCity(city: String) {
        citySubject.onNext(ValidationInput.ValidationOnly(city))
    }

    override fun setRegion(region: Region) {
        regionSubject.onNext(region)
    }

    /**
     * The click is tracked even if the city later fails validation and nothing is sent.
     */
    override fun submitBirthplace(city: String) {
        trackClickEventUseCase(TrackingClickEvent.NextButton)
        citySubject.onNext(ValidationInput.Submit(city))
    }

    /**
     * Each access builds a new mapped stream; the behavior subject replays the current region to
     * it.
     */
    override val country: Observable<String> get() = regionSubject.map { region -> region.countryName() }

    override val countryIconUrl: Observable<String> get() = regionSubject.map { region -> getFlagUrl(region = region) }

    override fun cityIsInvalid(): Observable<Boolean> = validationObservable
        .map { state -> state is ValidationState.Invalid || state is ValidationState.GenericHint }

    /**
     * The true start value keeps the button from waiting on a first request; combineLatest still
     * waits for a first validation state.
     */
    override fun nextButtonEnabled(): Observable<Boolean> = Observable.combineLatest(
        validationObservable.map { state -> state is ValidationState.Valid<*> || state is ValidationState.Submit<*> },
        submitObservable.notInProgress().startWithItem(true),
    ) { validInput, notInProgress -> validInput && notInProgress }

    override fun errorMessageIsVisible(): Observable<Boolean> = validationObservable
        .map { it is ValidationState.Invalid || it is ValidationState.GenericHint }

    override fun validationState(): Observable<ValidationState> = validationObservable

    override fun progressBarIsVisible(): Observable<Boolean> = submitObservable.inProgress()

    /**
     * Failures are mapped to a dialog type and tracked as error events as they pass through.
     */
    override fun showErrorDialog(): Observable<ErrorDialogType> = submitObservable
        .failureToErrorDialogType()
        .trackErrorEvent(trackErrorEventUseCase::invoke)

    /**
     * The tracking event fires once per successful send, only while this stream is subscribed.
     */
    override fun showRegistrationNextScreen(): Observable<None> = submitObservable
        .isSuccess<None>()
        .doOnNext { trackEventUseCase(TrackingEvent.PlaceOfBirthProvided) }

    /**
     * Trace: an empty city with isVisibleIfInvalid gives GenericHint; without it, the regex needs
     * at least one character, so it is Invalid and then becomes Unchecked. "#" is Invalid but
     * becomes Unchecked, while "#a" stays Invalid.
     */
    private fun cityValidation(city: String, isVisibleIfInvalid: Boolean): ValidationState {
        val state = when {
            isVisibleIfInvalid && city.isEmpty() -> ValidationState.GenericHint
            // The lookahead excludes two characters from the allowed Latin-1 range; the rest must
            // be one or more allowed letters, digits or punctuation.
            !Regex("^(?!.*[\u00d7\u00f7])[0-9a-zA-Z\u00c0-\u00ff\u0160\u0152\u017d\u0161\u0153\u017e\u0178&'(),-./: ]+\$").matches(city) ->
                ValidationState.Invalid(ManualBirthplaceViewModelContract.ValidationError.CityInvalid)

            else -> ValidationState.Valid(city)
        }
        // A city shorter than 2 characters is never reported as invalid
        return if ((city.length < 2) && state is ValidationState.Invalid) ValidationState.Unchecked else state
    }
}
