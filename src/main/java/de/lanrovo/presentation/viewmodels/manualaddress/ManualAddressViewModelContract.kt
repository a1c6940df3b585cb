/*
 * Defines the manual-address screen's view model contract. The screen pushes its typed address and
 * its clicks through Input, and reads per-field validity, button state, country display,
 * validation state and navigation events back as Output streams. RegistrationAddress carries only
 * the four text fields. toSubmitAddress joins them with a Region to build the payload that
 * SubmitAddressUseCase sends.
 */
package de.lanrovo.presentation.viewmodels.manualaddress

import com.gojuno.koptional.None
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.models.ValidationState
import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput
import io.reactivex.rxjava3.core.Observable

interface ManualAddressViewModelContract {
    val input: Input
    val output: Output

    // Input
    interface Input {
        fun submitAddress(registrationAddress: RegistrationAddress)
        fun countryClicked()
        fun validateAddress(registrationAddress: RegistrationAddress)
        fun resetAccount()
    }

    // Output
    interface Output : RegistrationViewModelOutput {
        fun streetIsInvalid(): Observable<Boolean>
        fun streetNumberIsInvalid(): Observable<Boolean>
        fun postalCodeIsInvalid(): Observable<Boolean>
        fun cityIsInvalid(): Observable<Boolean>
        fun showNextScreen(): Observable<None>
        fun submitButtonEnabled(): Observable<Boolean>
        fun showCountryInfo(): Observable<Jurisdiction>
        fun countryName(): Observable<String>
        fun flagUrl(): Observable<String>
        fun showStreetNumberFirst(): Observable<Boolean>
        fun goBackToIntroScreen(): Observable<Unit>
        fun validationState(): Observable<ValidationState>
    }

    // Models
    data class RegistrationAddress(
        val street: String,
        val streetNumber: String,
        val postalCode: String,
        val city: String
    )

    /**
     * Copies the four fields in order and adds the caller's country as the fifth, because
     * RegistrationAddress has no country of its own.
     */
    fun RegistrationAddress.toSubmitAddress(country: Region) = SubmitAddressUseCase.SubmitAddress(street, streetNumber, postalCode, city, country)

    /**
     * There is one case per field, matching the four ...IsInvalid streams in Output.
     */
    sealed class ValidationError {
        object StreetInvalid : ValidationError()
        object StreetNumberInvalid : ValidationError()
        object PostalCodeInvalid : ValidationError()
        object CityInvalid : ValidationError()
    }
}
