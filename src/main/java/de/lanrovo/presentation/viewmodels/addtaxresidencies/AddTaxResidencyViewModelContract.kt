/*
 * Defines the tax-residency screen's ViewModel as two sides, both reached through the input and
 * output properties: commands that take raw strings, and Observables the view subscribes to.
 */
package de.lanrovo.presentation.viewmodels.addtaxresidencies

import com.gojuno.koptional.None
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.models.ValidationState
import io.reactivex.rxjava3.core.Observable

interface AddTaxResidencyViewModelContract {

    val input: Input
    val output: Output

    interface Input {
        fun setCountryCode(countryCode: String)
        fun setCountryFlagUrl(countryFlagUrl: String)
        fun validateTaxId(taxId: String)
        fun submitTaxResidency(taxId: String)
    }

    /**
     * Each method returns a stream derived from the inputs, and the view renders these.
     */
    interface Output {
        fun taxResidencyIconUrl(): Observable<String>
        fun taxResidencyCountryCode(): Observable<String>
        fun taxIdIsInvalid(): Observable<Boolean>
        fun errorMessageIsVisible(): Observable<Boolean>
        fun validationState(): Observable<ValidationState>
        fun submitButtonEnabled(): Observable<Boolean>
        fun progressBarIsVisible(): Observable<Boolean>
        fun showErrorDialog(): Observable<ErrorDialogType>
        fun showSuccessScreen(): Observable<None>
    }

    /**
     * The one error case, attached to an Invalid validation state when a tax ID is too short.
     */
    sealed class ValidationError {
        object InvalidTaxResidency : ValidationError()
    }
}
