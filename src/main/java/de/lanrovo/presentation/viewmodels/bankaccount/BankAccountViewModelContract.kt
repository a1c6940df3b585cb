/*
 * Defines the contract between a bank account screen and its view model. The view pushes account
 * numbers, clicks and parameters through Input. It observes navigation, validation, info, button
 * and jurisdiction streams through Output, which also extends the shared registration output.
 */
package de.lanrovo.presentation.viewmodels.bankaccount

import com.gojuno.koptional.None

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.models.ValidationState
import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput

import io.reactivex.rxjava3.core.Observable

interface BankAccountViewModelContract {

    /**
     * Empty carries no data, while ChangeBankAccount carries the process id that the change flow
     * sends along with the new account.
     */
    sealed class BankAccountViewModelParameters {
        object Empty : BankAccountViewModelParameters()
        data class ChangeBankAccount(val processId: String) : BankAccountViewModelParameters()
    }

    val input: Input
    val output: Output

    interface Input {
        fun validateBankAccount(bankAccountNumber: String)
        fun submitBankAccount(bankAccountNumber: String)
        fun infoTextClicked()

        fun setParameters(parameters: BankAccountViewModelParameters)
    }

    interface Output : RegistrationViewModelOutput {
        fun showNextScreen(): Observable<None>
        fun validationState(): Observable<ValidationState>
        fun showInfo(): Observable<None>
        fun ibanIsInvalid(): Observable<Boolean>
        fun submitButtonEnabled(): Observable<Boolean>
        fun jurisdication(): Observable<Region>
    }

    sealed class ValidationError {
        object NonSepaIban : ValidationError()
        object InvalidIban : ValidationError()
        object NotSupportedSepaIban : ValidationError()
    }
}
