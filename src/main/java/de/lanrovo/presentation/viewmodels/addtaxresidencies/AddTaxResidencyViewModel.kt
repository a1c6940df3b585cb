/*
 * Drives a screen that adds one tax residency. Tax-ID text arrives through validateTaxId or
 * submitTaxResidency, has its spaces removed, is upper-cased and is pushed into one subject. A
 * shared validation stream turns each entry into a ValidationState. Submit states are
 * switch-mapped into the submit use case, using the stored country code, and wrapped as loading
 * events. Every output stream is derived from these two shared streams or from the stored country
 * values. The country code must be set before a submit, and the flag URL before
 * taxResidencyIconUrl() is called.
 */
package de.lanrovo.presentation.viewmodels.addtaxresidencies

import de.lanrovo.presentation.viewmodels.addtaxresidencies.AddTaxResidencyViewModelContract.ValidationError
import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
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
import de.lanrovo.common.tooling.kotlinextensions.removeSpaces
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale

class AddTaxResidencyViewModel(
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
    private val submitTaxResidencyUseCase: SubmitTaxResidencyUseCase
) : ViewModel(), AddTaxResidencyViewModelContract, AddTaxResidencyViewModelContract.Input, AddTaxResidencyViewModelContract.Output {

    /**
     * Both views of the contract point at this same instance.
     */
    override val input: AddTaxResidencyViewModelContract.Input = this
    override val output: AddTaxResidencyViewModelContract.Output = this

    /**
     * Read when a submit starts, not when the ViewModel is built.
     */
    private var countryCode: String = ""
    private var countryFlagUrl: String = ""

    /**
     * A PublishSubject passes an entry only to observers already subscribed, so entries pushed
     * before the view subscribes are lost.
     */
    private val taxIdSubject: PublishSubject<ValidationInput<String>> = PublishSubject.create()

    /**
     * share() lets every output use one subscription and one validation run per entry, instead of
     * a separate run for each subscriber.
     */
    private val validationObservable: Observable<ValidationState> =
        taxIdSubject
            .validateOrSubmit(::taxIdValidation)
            .share()

    /**
     * share() keeps the submit call from running once for each subscriber (progress, error,
     * button, success). With switchMap, a new Submit disposes a submit that is still running.
     */
    private val submitObservable: Observable<LoadingEvent> =
        validationObservable
            .ofType(ValidationState.Submit::class.java)
            .switchMap {
                submitTaxResidencyUseCase.submit(
                    it.data as String,
                    Region.fromCountryCode(getCountryCode())
                )
                    .applyLoadingEventState()
            }
            .share()

    fun getCountryCode(): String = countryCode

    override fun setCountryCode(countryCode: String) {
        this.countryCode = countryCode
    }

    fun getCountryFlagUrl(): String = countryFlagUrl

    override fun setCountryFlagUrl(countryFlagUrl: String) {
        this.countryFlagUrl = countryFlagUrl
    }

    override fun validateTaxId(taxId: String) {
        taxIdSubject.onNext(
            ValidationInput.ValidationOnly(
                input = taxId
                    .removeSpaces()
                    .uppercase(Locale.getDefault())
            )
        )
    }

    override fun submitTaxResidency(taxId: String) {
        // The click is tracked on every press, before validation decides whether anything is
        // actually sent.
        trackClickEventUseCase(TrackingClickEvent.ActionButton)
        taxIdSubject.onNext(
            ValidationInput.Submit(
                input = taxId
                    .removeSpaces()
                    .uppercase(Locale.getDefault())
            )
        )
    }

    /**
     * The progress bar is visible while a submit is in progress.
     */
    override fun progressBarIsVisible(): Observable<Boolean> = submitObservable.inProgress()

    override fun showErrorDialog(): Observable<ErrorDialogType> = submitObservable
        .failureToErrorDialogType()
        .trackErrorEvent(trackErrorEventUseCase::invoke)

    /**
     * An Unchecked state counts as not invalid here, so very short input shows no error.
     */
    override fun taxIdIsInvalid(): Observable<Boolean> = validationObservable
        .map { it is ValidationState.Invalid || it is ValidationState.GenericHint }

    /**
     * just() takes the value when this method is called, so a later setCountryFlagUrl is not
     * reflected.
     */
    override fun taxResidencyIconUrl(): Observable<String> = Observable.just(getCountryFlagUrl())

    override fun taxResidencyCountryCode(): Observable<String> = Observable.just(getCountryCode())

    override fun errorMessageIsVisible(): Observable<Boolean> = validationObservable
        .map { it is ValidationState.Invalid || it is ValidationState.GenericHint }

    override fun validationState(): Observable<ValidationState> = validationObservable

    /**
     * combineLatest emits only after both sources have emitted. startWithItem(true) lets the first
     * valid state enable the button before any submit has happened. The button is enabled only
     * when the latest state is Valid or Submit and no submit is running.
     */
    override fun submitButtonEnabled(): Observable<Boolean> = Observable.combineLatest(
        validationObservable
            .map { it is ValidationState.Valid<*> || it is ValidationState.Submit<*> },
        submitObservable
            .notInProgress()
            .startWithItem(true),
        BiFunction<Boolean, Boolean, Boolean> { isValid, notInProgress -> isValid && notInProgress }
    )

    /**
     * Each successful submit becomes a bare None signal that opens the success screen.
     */
    override fun showSuccessScreen(): Observable<None> = submitObservable
        .isSuccess<Any>()
        .map { None }

    private fun taxIdValidation(taxId: String, isGenericHint: Boolean): ValidationState {
        // Trace: with the hint flag set, "" gives GenericHint. Without the flag, "" has length 0 <
        // 8, gives Invalid and is then lowered to Unchecked. "ABC" (3) gives Unchecked, "ABCDEF"
        // (6) gives Invalid and "ABCDEFGH" (8) gives Valid.
        var state: ValidationState = when {
            isGenericHint && taxId.isEmpty() -> ValidationState.GenericHint
            taxId.length < 8 -> ValidationState.Invalid(
                data = ValidationError.InvalidTaxResidency
            )
            else -> ValidationState.Valid(
                data = taxId
            )
        }
        // Input shorter than 5 characters is not flagged yet, so no error shows while the user is
        // still typing the first characters.
        if (state is ValidationState.Invalid && taxId.shouldNotShowInvalidYet()) {
            state = ValidationState.Unchecked
        }
        return state
    }

    private fun String.shouldNotShowInvalidYet(): Boolean = length < 5
}
