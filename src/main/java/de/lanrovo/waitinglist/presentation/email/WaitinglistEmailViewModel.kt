/*
 * Runs the waiting-list registration screen, where the user signs up either by entering an email
 * or with a Google token. Input methods push values into publish subjects. These feed shared Rx
 * streams that validate the email, call the repository to register, store any registration token
 * that comes back, and map the server response to the next screen. Output methods derive button
 * state, error visibility, progress, error dialogs and navigation from those same shared streams.
 * setCountry must run before any submit, because both registration calls assert that countryCode
 * is non-null.
 */
package de.lanrovo.waitinglist.presentation.email

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.None

import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.common.feature.waitinglist.domain.interactor.SecureWaitingslistRegistrationTokenUseCase
import de.lanrovo.common.helper.ValidationHelper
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
import de.lanrovo.waitinglist.domain.model.WaitinglistRegistrationToken
import de.lanrovo.waitinglist.domain.repository.WaitinglistRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import timber.log.Timber

class WaitinglistEmailViewModel @Inject constructor(
    private val waitinglistRepository: WaitinglistRepository,
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val secureWaitingslistRegistrationTokenUseCase: SecureWaitingslistRegistrationTokenUseCase,
    private val preferenceRepository: PreferenceRepository,
    private val schedulerProvider: SchedulerProvider
) : ViewModel(), WaitinglistEmailViewModelContract, WaitinglistEmailViewModelContract.Input,
    WaitinglistEmailViewModelContract.Output {

    /**
     * Both input and output return this instance, so one object serves both sides of the contract.
     */
    override val input = this
    override val output = this

    private val agbsClickedSubject = PublishSubject.create<None>()
    private val submitSubject = PublishSubject.create<ValidationInput<String>>()
    private val submitGoogleTokenSubject = PublishSubject.create<String>()
    private val handleSocialLoginErrorSubject = PublishSubject.create<None>()
    private val googleLoginClickedSubject = PublishSubject.create<None>()

    /**
     * Stays null until setCountry is called.
     */
    private var countryCode: String? = null

    override fun setCountry(countryCode: String) {
        this.countryCode = countryCode
    }

    /**
     * share() lets the several Output streams that map validationObservable use a single
     * validation pipeline instead of each subscribing to submitSubject on its own.
     */
    private val validationObservable = submitSubject
        .validateOrSubmit(this::emailValidation, delayScheduler = schedulerProvider.computation())
        .share()

    /**
     * Only Submit states reach the repository. switchMap drops a pending registration when a newer
     * submit arrives, so only the latest email's outcome is emitted.
     */
    private val submitObservable = validationObservable
        .ofType(ValidationState.Submit::class.java)
        .switchMap { state ->
            val email = state.data as String
            val referral = getWaitingListReferralCode()
            // This throws if setCountry has not been called, which fails the inner stream.
            waitinglistRepository.registerWithEmail(email, countryCode!!, referral)
                .handleEmailResponse(email)
                .applyLoadingEventState()
                .doOnNext {
                    if (it is LoadingEvent.Failure)
                        Timber.w(it.error.errorMessage)
                }
        }.share()

    /**
     * The Google path has the same switchMap and share behaviour, but its loading-state wrapping
     * happens inside handleTokenResponse and its failures are not logged.
     */
    private val submitGoogleTokenObservable = submitGoogleTokenSubject
        .switchMap { token ->
            val referral = getWaitingListReferralCode()
            waitinglistRepository.registerWithGoogle(token, countryCode!!, referral)
                .handleTokenResponse()
        }.share()

    override fun validateEmail(email: String) {
        submitSubject.onNext(ValidationInput.ValidationOnly(email))
    }

    override fun submitEmail(email: String) {
        // The click is tracked before validation runs, so submits with an invalid email are
        // tracked as well.
        trackClickEventUseCase(TrackingClickEvent.NextButton)
        submitSubject.onNext(ValidationInput.Submit(email))
    }

    override fun agbsClicked() {
        agbsClickedSubject.onNext(None)
    }

    override fun registerWithGoogleToken(token: String) {
        submitGoogleTokenSubject.onNext(token)
    }

    override fun handleSocialLoginError() = handleSocialLoginErrorSubject.onNext(None)

    override fun googleLoginClicked() = googleLoginClickedSubject.onNext(None)

    /**
     * Both Invalid and GenericHint count as an error, while Unchecked counts as neither.
     */
    override fun emailIsInvalid() = validationObservable.map { it is ValidationState.Invalid || it is ValidationState.GenericHint }

    /**
     * combineLatest emits only after both sides have emitted. startWithItem(true) seeds the
     * progress side so the button can enable before any submit. Example: Valid with no request
     * running gives true, and the same state while a submit is loading gives false.
     */
    override fun nextButtonEnabled(): Observable<Boolean> =
        Observable.combineLatest(
            validationObservable.map { it is ValidationState.Valid<*> || it is ValidationState.Submit<*> },
            submitObservable.notInProgress().startWithItem(true),
            { a, b -> a && b }
        )

    override fun errorMessageIsVisible() =
        validationObservable.map { it is ValidationState.Invalid || it is ValidationState.GenericHint }

    override fun validationState() = validationObservable

    /**
     * The progress bar shows while either the email registration or the Google registration is in
     * flight.
     */
    override fun progressBarIsVisible() =
        Observable.merge(
            submitObservable,
            submitGoogleTokenObservable
        )
            .inProgress()

    /**
     * Failures from both registration paths become error dialog types and are passed to error
     * tracking.
     */
    override fun showErrorDialog() = Observable.merge(
        submitObservable,
        submitGoogleTokenObservable
    )
        .failureToErrorDialogType()
        .trackErrorEvent(trackErrorEventUseCase::invoke)

    /**
     * Every successful navigation tracks WaitingEmailEntered. A PositionScreen result also tracks
     * WaitingEmailConfirmed.
     */
    override fun showNextScreen(): Observable<WaitinglistEmailViewModelContract.NextScreenType> =
        Observable.merge(
            submitObservable,
            submitGoogleTokenObservable
        )
            .isSuccess(WaitinglistEmailViewModelContract.NextScreenType::class.java)
            .doOnNext {
                trackEventUseCase(TrackingEvent.WaitingEmailEntered)
                if (it is WaitinglistEmailViewModelContract.NextScreenType.PositionScreen)
                    trackEventUseCase(TrackingEvent.WaitingEmailConfirmed)
            }

    override fun showAgbs() = agbsClickedSubject

    override fun showSocialLoginErrorDialog() = handleSocialLoginErrorSubject

    override fun showGoogleTosPopup() = googleLoginClickedSubject

    private fun getWaitingListReferralCode() = preferenceRepository.waitingListReferralCode

    /**
     * The checks run in order: an empty input with the hint requested, then the pattern, then the
     * mistyped-provider list. The regex has no ignore-case option, so upper-case letters make an
     * address Invalid.
     */
    private fun emailValidation(email: String, showGenericHint: Boolean): ValidationState {
        val emailProviderRegex =
            Regex("^[a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\$")
        val emailProvider = email.split("@").takeIf { it.size == 2 }?.get(1)

        val validationState = when {
            showGenericHint && email.isEmpty() -> ValidationState.GenericHint
            !emailProviderRegex.matches(email) -> ValidationState.Invalid(
                WaitinglistEmailViewModelContract.ValidationError.InvalidEmail
            )
            ValidationHelper.emailMistypedProviderBlacklist.contains(emailProvider) -> ValidationState.Invalid(
                WaitinglistEmailViewModelContract.ValidationError.MistypedHost
            )
            else -> ValidationState.Valid(data = email)
        }
        // Invalid results are downgraded to Unchecked below 7 characters, so no error shows while
        // typing starts. For example, "ab@c" (4 characters) fails the pattern but returns
        // Unchecked. GenericHint is not Invalid and is kept.
        return if (email.length < 7 && validationState is ValidationState.Invalid)
            ValidationState.Unchecked else validationState
    }

    /**
     * The token is stored only when the status is 200 and the token is non-null.
     */
    private fun Single<WaitinglistRegistrationToken>.handleEmailResponse(email: String) =
        toObservable().doOnNext { token ->
            // Store the registration token when the registration succeeded with status 200
            token.takeIf { it.statusCode == 200 }
                ?.let {
                    it.registrationToken?.let {
                        secureWaitingslistRegistrationTokenUseCase.set(it)
                    }
                }
        }.map { response ->
            when (response.statusCode) {
                // For a 200 response, a token leads to PositionScreen and a missing or empty token
                // leads to PhoneNumberScreen.
                200 -> {
                    if (response.registrationToken.isNullOrEmpty())
                        WaitinglistEmailViewModelContract.NextScreenType.PhoneNumberScreen
                    else
                        WaitinglistEmailViewModelContract.NextScreenType.PositionScreen
                }
                // 201 and 204 lead to a confirmation screen that carries the entered email. Any
                // other status throws, which ends this response with an error.
                201, 204 -> WaitinglistEmailViewModelContract.NextScreenType.ConfirmationScreen(
                    email
                )
                else -> throw Exception()
            }
        }

    /**
     * Unlike the email path, any non-null token is stored whatever the status code, and the next
     * screen is chosen only by whether a token is present.
     */
    private fun Single<WaitinglistRegistrationToken>.handleTokenResponse() =
        doOnSuccess { token -> token.registrationToken?.let { secureWaitingslistRegistrationTokenUseCase.set(it) } }
            .map { response ->
                if (response.registrationToken.isNullOrEmpty())
                    WaitinglistEmailViewModelContract.NextScreenType.PhoneNumberScreen
                else
                    WaitinglistEmailViewModelContract.NextScreenType.PositionScreen
            }
            .applyLoadingEventState()

}
