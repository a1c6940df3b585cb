/*
 * Defines the contract between the tax-exemption change screen and its view model. Input methods
 * carry user actions and limits into the view model. Output methods return RxJava Observables that
 * the screen subscribes to for validation, dialogs, progress, button state and the success result.
 */
package de.lanrovo.presentation.viewmodels.settings.taxexemption

import com.gojuno.koptional.None
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.domain.model.user.ExemptionOrderResult
import io.reactivex.rxjava3.core.Observable
import java.util.Date

interface ChangeTaxExemptionViewModelContract {

    val input: Input
    val output: Output

    interface Input {
        fun bind(taxParameters: TaxParameters)
        fun setConfirmationDescription(enabled: Boolean)
        fun submitTaxExemption()
        fun setTaxExemptionValue(value: Double)
        fun setValidUntil(validUntil: TaxExemptionValidUntil)
        fun infoTextClicked()
        fun confirmationDescriptionClicked()
    }

    interface Output {
        fun validationState(): Observable<ChangeTaxExemptionViewModel.TaxInputResult>
        fun showErrorDialog(): Observable<ErrorDialogType>
        /**
         * None from koptional serves here as an event with no payload, as it does for
         * showConfirmationDescriptionInfo.
         */
        fun showInfoDialog(): Observable<None>
        fun showConfirmationDescriptionInfo(): Observable<None>
        fun showSuccessScreen(): Observable<Pair<ExemptionOrderResult, String>>
        fun endOfYear(): Observable<Date>
        fun progressBarIsVisible(): Observable<Boolean>
        fun submitButtonEnabled(): Observable<Boolean>
        fun errorMessageIsVisible(): Observable<Boolean>
    }

    /**
     * The limits are whole numbers, while setTaxExemptionValue accepts a Double.
     */
    data class TaxParameters(val current: Int, val minimum: Int, val maximum: Int)

    /**
     * Each error carries the limit it broke as a String, not as a number.
     */
    sealed class ValidationError {
        data class TooMuch(val maximum: String) : ValidationError()
        data class NotEnough(val minimum: String) : ValidationError()
    }

    enum class TaxExemptionValidUntil {
        UntilAnotherOrder,
        UntilEndOfYear
    }
}
