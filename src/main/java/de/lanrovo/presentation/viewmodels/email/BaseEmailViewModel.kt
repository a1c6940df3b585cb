/*
 * Validates an email address typed by the user and, on submit, runs a call supplied by the
 * subclass, exposing the results as Rx streams for the view. validateEmail and submitEmail push
 * inputs into one subject. validationObservable maps each input through emailValidation, and
 * submitObservable picks out Submit states and wraps createSendEmailCall in loading events. Both
 * streams are shared, so concurrent subscribers to several outputs get one validation and one call
 * per submit.
 */
package de.lanrovo.presentation.viewmodels.email

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.helper.ValidationHelper
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.ValidationInput
import de.lanrovo.common.models.ValidationState
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.notInProgress
import de.lanrovo.common.models.validateOrSubmit
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class BaseEmailViewModel(
    private val trackErrorEventUseCase: TrackErrorEventUseCase
) : ViewModel(), EmailViewModelContract, EmailViewModelContract.Input, EmailViewModelContract.Output {

    /**
     * Carries both validation-only and submit inputs. It is declared before validationObservable
     * because property initializers run in declaration order and that initializer reads this
     * subject.
     */
    protected val submitSubject = PublishSubject.create<ValidationInput<String>>()

    /**
     * Address the user already has. Subclasses set it, and an input equal to it validates as
     * Unchecked, so it shows no error and does not enable the buttons.
     */
    protected var email: String = ""
    private val validationObservable = submitSubject
        .validateOrSubmit(::emailValidation)
            .share()

    /**
     * switchMap drops the loading events of an earlier call when a new submit arrives.
     */
    protected val submitObservable: Observable<LoadingEvent> = validationObservable
        .ofType(ValidationState.Submit::class.java)
        .switchMap { createSendEmailCall(it.data as String).applyLoadingEventState(None) }
        .share()

    override fun validateEmail(email: String) {
        submitSubject.onNext(ValidationInput.ValidationOnly(email))
    }

    override fun submitEmail(email: String) {
        submitSubject.onNext(ValidationInput.Submit(email))
    }
    override fun emailIsInvalid(): Observable<Boolean> =
        validationObservable.map { it is ValidationState.Invalid || it is ValidationState.GenericHint }

    /**
     * startWithItem(true) lets combineLatest emit before any submit has happened. For example, a
     * Valid input with no call running gives true && true, and while a call is in progress the
     * button turns off.
     */
    override fun nextButtonEnabled(): Observable<Boolean> =
        Observable.combineLatest(
            validationObservable
                .map { it is ValidationState.Valid<*>
                        || it is ValidationState.Submit<*> },
            submitObservable.notInProgress().startWithItem(true),
        ) { a, b -> a && b }

    override fun errorMessageIsVisible(): Observable<Boolean> {
        return validationObservable.map { it is ValidationState.Invalid || it is ValidationState.GenericHint }
    }

    override fun validationState(): Observable<ValidationState> {
        return validationObservable
    }

    override fun progressBarIsVisible(): Observable<Boolean> {
        return submitObservable.inProgress()
    }

    override fun showErrorDialog(): Observable<ErrorDialogType> {
        return submitObservable.failureToErrorDialogType()
            .trackErrorEvent(trackErrorEventUseCase::invoke)
    }

    override fun submitButtonEnabled(): Observable<Boolean> =
        Observable.combineLatest(
            validationObservable.map { it is ValidationState.Valid<*> || it is ValidationState.Submit<*> },
            submitObservable.notInProgress().startWithItem(true),
        ) { a, b -> a && b }

    /**
     * These empty streams complete without emitting; subclasses override the ones their screen
     * uses.
     */
    override fun showFabButton(): Observable<Boolean> = Observable.empty()

    override fun showSubmitButton(): Observable<Boolean> = Observable.empty()

    override fun email(): Observable<String> = Observable.empty()

    override fun showResendEmail(): Observable<Boolean>  = Observable.empty()

    override fun resendEmailClicked() {}

    override fun showResendNotification(): Observable<None> = Observable.empty()

    /**
     * An empty input gives GenericHint only when genericHint is set, and the error outputs treat
     * GenericHint like Invalid.
     */
    private fun emailValidation(emailInput: String, genericHint: Boolean): ValidationState {
        val baseValidationState =
        when {
            (genericHint && emailInput.isEmpty()) -> ValidationState.GenericHint
            // The pattern must match the whole input, so any character outside its listed sets
            // makes the input Invalid.
            !Regex("^[a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\$")
                .matches(emailInput) -> ValidationState.Invalid(EmailViewModelContract.ValidationError.InvalidEmail)
            // This is reached only after the pattern matched, and the pattern allows exactly one
            // '@', so the split has two parts and the host after '@' is checked against the
            // blacklist.
            ValidationHelper.emailMistypedProviderBlacklist.contains(emailInput.split("@").takeIf { it.size == 2 }?.get(1)) ->
                ValidationState.Invalid(EmailViewModelContract.ValidationError.MistypedHost)
            else -> ValidationState.Valid(emailInput)
        }

        // Short inputs are not reported as invalid yet, and an unchanged address is not checked
        return when {
            (emailInput.length < 7 && baseValidationState is ValidationState.Invalid) -> ValidationState.Unchecked
            (email == emailInput) -> ValidationState.Unchecked
            else -> baseValidationState
        }
    }

    /**
     * Invoked from the switchMap in submitObservable once per Submit state, with the validated
     * address.
     */
    abstract fun createSendEmailCall(email: String): Completable

}
