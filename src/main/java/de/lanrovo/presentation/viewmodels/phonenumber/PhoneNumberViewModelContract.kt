/*
 * Declares what a phone-number screen's view model exposes and the value types shared with
 * PhoneNumberValidator. Input receives the user's actions. Output provides the Observable streams
 * the view subscribes to, on top of RegistrationViewModelOutput. PhoneNumber pairs raw text with a
 * Region, which the validator always parses together.
 */
package de.lanrovo.presentation.viewmodels.phonenumber

import com.gojuno.koptional.None

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.models.ValidationState
import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput

import io.reactivex.rxjava3.core.Observable

interface PhoneNumberViewModelContract {

    val input: Input
    val output: Output

    interface Input {
        fun submitPhoneNumber(phoneNumber: String)
        @Throws(IllegalArgumentException::class)
        fun setParameters(parameter: PhoneNumberViewModelParameters)
        fun searchPrefixClicked()
        fun validatePhoneNumber(phoneNumber: String)
        fun agbsClicked()
        fun setRegion(region: Region)
    }

    interface Output : RegistrationViewModelOutput {
        /**
         * In RegistrationPhoneNumberViewModel the triple holds the E.164 number, the
         * registrationId and an optional countdownInSeconds.
         */
        fun showRegistrationSmsCodeScreen(): Observable<Triple<String, String, Int?>>
        fun submitButtonEnabled(): Observable<Boolean>
        fun showPrefixSearchScreen(): Observable<None>
        fun validationState(): Observable<ValidationState>

        fun showAgbs(): Observable<None>
        fun phoneNumberFlagUrl(): Observable<String>
        fun phoneNumberIsInvalid(): Observable<Boolean>
        fun phoneNumberPrefix(): Observable<String>
        fun showMobileNumberChangeSmsCodeScreen(): Observable<MobileNumberResetSuccess>
        fun showMobileNumberResetSmsCodeScreen(): Observable<MobileNumberResetSuccess>
        fun showEnterPinScreen(): Observable<String>
    }

    sealed class PhoneNumberViewModelParameters {
        data class PhoneNumberParameters(val processId: String, val token: String) : PhoneNumberViewModelParameters()
    }

    data class PhoneNumber(
        val rawPhoneNumber: String,
        val region: Region
    )

    /**
     * These are the payloads the validator puts into ValidationState.Invalid.
     */
    sealed class ValidationError {
        object InvalidPhoneNumber : ValidationError()
        object NoMobilePhoneNumber : ValidationError()
    }

    /**
     * token and countdownInSeconds default to null, so callers may supply only the number and
     * processId.
     */
    data class MobileNumberResetSuccess(
        val phoneNumber: String,
        val processId: String,
        val token: String? = null,
        val countdownInSeconds: Int? = null
    )
}
