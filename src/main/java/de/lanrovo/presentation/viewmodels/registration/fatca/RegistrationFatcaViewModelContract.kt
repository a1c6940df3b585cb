/*
 * Defines how the FATCA registration screen and its view model talk to each other. The screen
 * sends three yes/no tax answers and a submit action through Input. Output streams give the
 * jurisdiction, the error or info to show, and navigation to the other-residencies or bank-account
 * screen.
 */
package de.lanrovo.presentation.viewmodels.registration.fatca

import com.gojuno.koptional.None
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput
import io.reactivex.rxjava3.core.Observable

interface RegistrationFatcaViewModelContract {
    val input: Input
    val output: Output

    interface Input {
        fun isTaxableInUs(isTaxableInUs: Boolean)
        fun isTaxableInJurisdiction(isTaxableInJurisdiction: Boolean)
        fun hasMoreResidencies(hasMoreResidencies: Boolean)
        fun submitTaxInformation()
    }

    interface Output : RegistrationViewModelOutput {
        fun jurisdiction(): Observable<Jurisdiction>
        fun showErrorMessage(): Observable<FatcaErrorType>
        fun showJurisdictionOnlyInfo(): Observable<Jurisdiction>
        fun showUsPersonError(): Observable<Boolean>
        fun showOtherTaxResidenciesScreen(): Observable<None>
        fun showBankAccountScreen(): Observable<None>
    }

    sealed class FatcaErrorType {
        data class NotTaxableInJurisdiction(val jurisdiction: Jurisdiction) : FatcaErrorType()
        object IsUsPerson : FatcaErrorType()
        /**
         * This None is a FatcaErrorType case, not the koptional None the navigation streams emit;
         * qualify it where both are in scope.
         */
        object None : FatcaErrorType()
    }
}
