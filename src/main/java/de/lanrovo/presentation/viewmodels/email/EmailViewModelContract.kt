package de.lanrovo.presentation.viewmodels.email

import com.gojuno.koptional.None

import de.lanrovo.common.models.ValidationState
import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput

import io.reactivex.rxjava3.core.Observable

/**
 * The email screen of the registration and of the settings: Input takes the view's actions, Output
 * the streams the view observes.
 */
interface EmailViewModelContract {

    val input: Input
    val output: Output

    interface Input {
        /**
         * Implementations reject parameters of another kind with IllegalArgumentException.
         */
        @Throws(IllegalArgumentException::class)
        fun setParameters(parameters: EmailViewModelParameters)
        fun validateEmail(email: String)
        fun submitEmail(email: String)
        fun resendEmailClicked()
    }

    interface Output : RegistrationViewModelOutput {
        fun emailIsInvalid(): Observable<Boolean>
        fun validationState(): Observable<ValidationState>
        fun submitButtonEnabled(): Observable<Boolean>
        fun showFabButton(): Observable<Boolean>
        fun showSubmitButton(): Observable<Boolean>
        fun email(): Observable<String>
        fun showResendEmail(): Observable<Boolean>
        fun showResendNotification(): Observable<None>
        fun showNextScreen(): Observable<None>
    }

    sealed class EmailViewModelParameters {
        object EmptyParameters : EmailViewModelParameters()

        /**
         * email is the current address; emailValidated tells whether it is already confirmed.
         */
        data class ChangeParameters(val email: String, val emailValidated: Boolean) : EmailViewModelParameters()
    }

    sealed class ValidationError {
        object InvalidEmail : ValidationError()
        object MistypedHost : ValidationError()
    }
}
