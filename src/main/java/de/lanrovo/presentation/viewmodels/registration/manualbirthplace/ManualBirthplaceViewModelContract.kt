/*
 * Defines how a manual birthplace screen and its view model talk to each other. The screen sets
 * the region, sends city text to validate and submits the birthplace. Output gives country text,
 * its icon URL, validity results and a signal to move on.
 */
package de.lanrovo.presentation.viewmodels.registration.manualbirthplace

import com.gojuno.koptional.None
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.models.ValidationState
import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput
import io.reactivex.rxjava3.core.Observable

interface ManualBirthplaceViewModelContract {
    val input: Input
    val output: Output

    interface Input {
        fun setRegion(region: Region)
        fun validateCity(city: String)
        fun submitBirthplace(birthplace: String)
    }

    interface Output : RegistrationViewModelOutput {
        fun showRegistrationNextScreen(): Observable<None>

        /**
         * These two are properties, unlike the other outputs, which are functions returning
         * streams.
         */
        val country: Observable<String>
        val countryIconUrl: Observable<String>

        fun cityIsInvalid(): Observable<Boolean>
        fun validationState(): Observable<ValidationState>
    }

    /**
     * CityInvalid is the only case, so the city is the only error this contract names.
     */
    sealed class ValidationError {
        object CityInvalid : ValidationError()
    }
}
