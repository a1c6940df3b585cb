/*
 * Declares the surface of the tax-ID change view model. Input calls push typed or submitted IDs,
 * and Output streams are what the screen observes. ValidationError values travel as the data of
 * Invalid validation states.
 */
package de.lanrovo.presentation.viewmodels.settings.changetaxid

import com.gojuno.koptional.None
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.models.ValidationState
import de.lanrovo.coreandroid.ui.Text
import io.reactivex.rxjava3.core.Observable

public interface ChangeTaxIdViewModelContract {
    public val input: Input
    public val output: Output

    public interface Input {

        public fun submitTaxId(taxId: String)

        public fun validateTaxId(taxId: String)
    }

    public interface Output {
        public fun progressBarIsVisible(): Observable<Boolean>
        public fun errorMessageIsVisible(): Observable<Boolean>
        public fun taxIdIsInvalid(): Observable<Boolean>
        public fun showChangeTaxIdSuccessScreen(): Observable<None>
        public fun submitButtonEnabled(): Observable<Boolean>
        public fun validationState(): Observable<ValidationState>
        public fun showErrorDialog(): Observable<ErrorDialogType>
        public fun taxIdPlaceholder(): Observable<Text>
    }

    /**
     * In the German strategy, TooShort marks any length other than 11, including longer IDs.
     * InvalidTaxId marks an 11-character ID that fails ValidationHelper.isValidGermanTaxId. Both
     * appear only once the ID has at least 8 characters; shorter input yields Unchecked.
     */
    public sealed class ValidationError {
        public object TooShort : ValidationError()
        public object InvalidTaxId : ValidationError()
    }
}
