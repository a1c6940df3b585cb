/*
 * Declares the answers the citizenship screen sends, the streams it observes, and the two screens
 * it can move to next.
 */
package de.lanrovo.presentation.viewmodels.registration.citizenship

import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput

import io.reactivex.rxjava3.core.Observable

interface RegistrationCitizenshipViewModelContract {
    val input: Input
    val output: Output

    interface Input {
        fun hasJurisdictionCitizenship(hasJurisdictionCitizenship: Boolean)
        fun hasOtherCitizenships(hasOtherCitizenships: Boolean)
        fun submitCitizenshipInformation()
    }

    /**
     * The button, progress and error-dialog streams the ViewModel also overrides come from
     * RegistrationViewModelOutput.
     */
    interface Output : RegistrationViewModelOutput {
        fun jurisdiction(): Observable<Jurisdiction>
        fun showNextScreen(): Observable<RegistrationCitizenshipNextScreen>
        fun showNoCitizenshipError(): Observable<Boolean>
    }

    /**
     * Sealed, so a when over the two screens needs no else branch.
     */
    sealed class RegistrationCitizenshipNextScreen {
        object FatcaScreen : RegistrationCitizenshipNextScreen()
        object CitizenshipSelectionScreen : RegistrationCitizenshipNextScreen()
    }
}
