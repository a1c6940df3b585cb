/*
 * Defines the contract between the waiting list email screen and its view model. The view calls
 * the Input methods with user actions such as entering an email, validating it and signing in with
 * Google. It observes the Output streams for validation state, button and progress visibility,
 * dialogs and navigation. Implementations expose one Input and one Output through the two
 * properties.
 */
package de.lanrovo.waitinglist.presentation.email

import com.gojuno.koptional.None

import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.models.ValidationState

import io.reactivex.rxjava3.core.Observable

interface WaitinglistEmailViewModelContract {
    /**
     * Navigation targets emitted by showNextScreen; only ConfirmationScreen carries data, the
     * email that is to be confirmed.
     */
    sealed class NextScreenType {
        data class ConfirmationScreen(val email: String) : NextScreenType()
        object PositionScreen : NextScreenType()
        object PhoneNumberScreen : NextScreenType()
    }

    sealed class ValidationError {
        object MistypedHost : ValidationError()
        object InvalidEmail : ValidationError()
    }

    interface Input {
        fun setCountry(country: String)
        fun submitEmail(email: String)
        fun validateEmail(email: String)
        fun agbsClicked()
        fun googleLoginClicked()
        fun registerWithGoogleToken(token: String)
        fun handleSocialLoginError()
    }

    interface Output {
        fun validationState(): Observable<ValidationState>
        fun showAgbs(): Observable<None>
        fun showNextScreen(): Observable<NextScreenType>
        fun nextButtonEnabled(): Observable<Boolean>
        fun emailIsInvalid(): Observable<Boolean>
        fun showErrorDialog(): Observable<ErrorDialogType>
        fun showSocialLoginErrorDialog(): Observable<None>
        fun showGoogleTosPopup(): Observable<None>
        fun progressBarIsVisible(): Observable<Boolean>
        fun errorMessageIsVisible(): Observable<Boolean>
    }

    val input: Input
    val output: Output
}
