/*
 * Turns first- and last-name text into validation states and, when both are submitted, passes them
 * to SendName. validateName and submitName push ValidationInput values into one subject per field,
 * and each field stream runs through validateOrSubmit with its own validation function. The two
 * field results are then merged into one full-name state. Submit states from that merged stream
 * drive the send call, whose loading events feed the progress, button, error-dialog and
 * next-screen outputs. The field, full-name and submit streams are shared, so the many output
 * subscriptions reuse one upstream chain.
 */
package de.lanrovo.presentation.viewmodels.registration.realname

import de.lanrovo.presentation.viewmodels.registration.realname.RealNameViewModelContract.ValidationError
import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.ValidationInput
import de.lanrovo.common.models.ValidationState
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.models.notInProgress
import de.lanrovo.common.models.validateOrSubmit
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.domain.interactor.registration.SendName
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class RealNameViewModel @Inject constructor(
    private val sendName: SendName,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
    schedulerProvider: SchedulerProvider
) : ViewModel(), RealNameViewModelContract, RealNameViewModelContract.Input, RealNameViewModelContract.Output {

    override val input: RealNameViewModelContract.Input = this
    override val output: RealNameViewModelContract.Output = this

    private val firstNameSubject: PublishSubject<ValidationInput<String>> = PublishSubject.create()
    private val lastNameSubject: PublishSubject<ValidationInput<String>> = PublishSubject.create()

    private val firstNameValidationObservable: Observable<ValidationState>
    private val lastNameValidationObservable: Observable<ValidationState>
    private val fullNameValidationObservable: Observable<ValidationState>
    private val submitObservable: Observable<LoadingEvent>

    init {
        // distinctUntilChanged skips an input equal to the previous one, so sending the same text
        // again does not re-run validation; share lets the field output and the combined stream
        // below use one validation chain.
        firstNameValidationObservable = firstNameSubject.distinctUntilChanged()
            .validateOrSubmit(::firstNameValidation, delayScheduler = schedulerProvider.computation()).share()

        lastNameValidationObservable = lastNameSubject.distinctUntilChanged()
            .validateOrSubmit(::lastNameValidation, delayScheduler = schedulerProvider.computation()).share()

        // Merges both field states by priority: both Submit gives Submit of the pair, both Valid
        // gives Valid of the pair, any GenericHint comes next, then the last name's Invalid before
        // the first name's. Example: two Invalid states yield the last name's; first Submit with
        // last still Valid yields Unchecked. combineLatest emits only after each field has emitted
        // once.
        fullNameValidationObservable = Observable.combineLatest(
            firstNameValidationObservable,
            lastNameValidationObservable
        ) { firstNameValidation, lastNameValidation ->
            return@combineLatest when {
                firstNameValidation is ValidationState.Submit<*> && lastNameValidation is ValidationState.Submit<*> ->
                    ValidationState.Submit(Pair(firstNameValidation.data, lastNameValidation.data))
                firstNameValidation is ValidationState.Valid<*> && lastNameValidation is ValidationState.Valid<*> ->
                    ValidationState.Valid(Pair(firstNameValidation.data, lastNameValidation.data))
                firstNameValidation is ValidationState.GenericHint || lastNameValidation is ValidationState.GenericHint ->
                    ValidationState.GenericHint
                lastNameValidation is ValidationState.Invalid -> lastNameValidation
                firstNameValidation is ValidationState.Invalid -> firstNameValidation
                else -> ValidationState.Unchecked
            }
        }.share()

        // switchMap starts one SendName call per Submit state and drops an older call still
        // running when a newer Submit arrives.
        submitObservable = fullNameValidationObservable
            .ofType(ValidationState.Submit::class.java)
            .switchMap { state ->
                val (firstName: String, lastName: String) = state.data as Pair<String, String>
                return@switchMap sendName(firstName, lastName)
                    .applyLoadingEventState(None)
            }
            .share()
    }

    override fun validateName(firstNameInput: String, lastNameInput: String) {
        firstNameSubject.onNext(ValidationInput.ValidationOnly(input = firstNameInput))
        lastNameSubject.onNext(ValidationInput.ValidationOnly(input = lastNameInput))
    }

    /**
     * Tracks the click, then pushes Submit inputs for both fields; the merged state turns Submit
     * only when both field states are Submit.
     */
    override fun submitName(firstNameInput: String, lastNameInput: String) {
        trackClickEventUseCase(TrackingClickEvent.NextButton)
        firstNameSubject.onNext(ValidationInput.Submit(firstNameInput))
        lastNameSubject.onNext(ValidationInput.Submit(lastNameInput))
    }

    override fun firstNameIsInvalid(): Observable<Boolean> =
        firstNameValidationObservable.map { it is ValidationState.Invalid || it is ValidationState.GenericHint }

    override fun lastNameIsInvalid(): Observable<Boolean> =
        lastNameValidationObservable.map { it is ValidationState.Invalid || it is ValidationState.GenericHint }

    /**
     * Enabled only when the full name is Valid or Submit and no send is running;
     * startWithItem(true) gives combineLatest a value before any submission, so a valid name
     * enables the button right away.
     */
    override fun nextButtonEnabled(): Observable<Boolean> =
        Observable.combineLatest(
            fullNameValidationObservable.map { it is ValidationState.Valid<*> || it is ValidationState.Submit<*> },
            submitObservable.notInProgress().startWithItem(true),
            Boolean::and
        )

    override fun errorMessageIsVisible(): Observable<Boolean> =
        fullNameValidationObservable.map { it is ValidationState.Invalid || it is ValidationState.GenericHint }

    override fun validationState(): Observable<ValidationState> = fullNameValidationObservable

    override fun progressBarIsVisible(): Observable<Boolean> = submitObservable.inProgress()

    /**
     * Failed sends become error-dialog types, which are passed through trackErrorEvent with the
     * error tracking use case.
     */
    override fun showErrorDialog(): Observable<ErrorDialogType> = submitObservable.failureToErrorDialogType()
        .trackErrorEvent(trackErrorEventUseCase::invoke)

    /**
     * The NameProvided event is tracked as each success is emitted.
     */
    override fun showNextScreen(): Observable<None> =
        submitObservable.isSuccess<None>().doOnNext { trackEventUseCase(TrackingEvent.NameProvided) }

    /**
     * Checks run in order and the first match wins: GenericHint for empty input when hinted, then
     * characters, then length 2 to MAX_NAMES_LENGTH. Example: "a" passes the character check and
     * fails as TooShort, and the let below turns that into Unchecked because it is under three
     * characters. "ab1" stays Invalid with InvalidCharacter. Empty input without the hint fails
     * the pattern, which needs at least one character, and also ends Unchecked.
     */
    private fun firstNameValidation(firstName: String, withGenericHint: Boolean): ValidationState =
        when {
            withGenericHint && firstName.isEmpty() -> ValidationState.GenericHint
            // Allows Latin letters, the À–ÿ block, apostrophe, hyphen, dot and space; the
            // lookahead rejects × and ÷, which fall inside that block.
            !firstName.matches(Regex("^(?!.*[×÷])" + "[a-zA-ZÀ-ÿ'\\-. ]+$")) ->
                ValidationState.Invalid(ValidationError.InvalidCharacter)
            firstName.length < 2 -> ValidationState.Invalid(ValidationError.TooShort)
            firstName.length > MAX_NAMES_LENGTH -> ValidationState.Invalid(ValidationError.TooLong)
            else -> ValidationState.Valid(firstName)
        }.let { state ->
            // Errors are not reported while the input is shorter than three characters
            if (state is ValidationState.Invalid && firstName.length < 3) ValidationState.Unchecked else state
        }

    /**
     * Applies exactly the same rules as firstNameValidation, to the last name.
     */
    private fun lastNameValidation(lastName: String, withGenericHint: Boolean): ValidationState =
        when {
            withGenericHint && lastName.isEmpty() -> ValidationState.GenericHint
            !lastName.matches(Regex("^(?!.*[×÷])" + "[a-zA-ZÀ-ÿ'\\-. ]+$")) ->
                ValidationState.Invalid(ValidationError.InvalidCharacter)
            lastName.length < 2 -> ValidationState.Invalid(ValidationError.TooShort)
            lastName.length > MAX_NAMES_LENGTH -> ValidationState.Invalid(ValidationError.TooLong)
            else -> ValidationState.Valid(lastName)
        }.let { state ->
            // Errors are not reported while the input is shorter than three characters
            if (state is ValidationState.Invalid && lastName.length < 3) ValidationState.Unchecked else state
        }
}

/**
 * Upper bound on each name's length; longer names are Invalid as TooLong.
 */
private const val MAX_NAMES_LENGTH = 70
