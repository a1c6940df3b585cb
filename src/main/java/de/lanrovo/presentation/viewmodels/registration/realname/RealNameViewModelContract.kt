/*
 * Declares the view model's API as an input half and an output half. Input takes the current field
 * text for validation or submission, and Output exposes per-field and combined validation state
 * and navigation as observables.
 */
package de.lanrovo.presentation.viewmodels.registration.realname

import com.gojuno.koptional.None
import de.lanrovo.common.models.ValidationState
import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput
import io.reactivex.rxjava3.core.Observable

interface RealNameViewModelContract {
    val input: Input
    val output: Output

    /**
     * Reasons a name check yields Invalid.
     */
    sealed class ValidationError {
        object InvalidCharacter : ValidationError()
        object TooShort : ValidationError()
        object TooLong : ValidationError()
    }

    interface Input {
        fun validateName(firstNameInput: String, lastNameInput: String)
        fun submitName(firstNameInput: String, lastNameInput: String)
    }

    interface Output : RegistrationViewModelOutput {
        fun firstNameIsInvalid(): Observable<Boolean>
        fun lastNameIsInvalid(): Observable<Boolean>
        fun validationState(): Observable<ValidationState>
        fun showNextScreen(): Observable<None>
    }
}
