/*
 * Defines the contract for a PIN-entry view model used by the registration, PIN reset and PIN
 * change flows. A screen passes one PinViewModelParameters value through Input.setParameters to
 * pick the flow and step. It sends digit, delete, clear and biometric events through Input and
 * observes the PinState, navigation, back-arrow and error streams through Output. Confirm steps
 * carry the PIN typed in the step before as previousPin.
 */
package de.lanrovo.presentation.viewmodels.pin

import de.lanrovo.presentation.models.PinState
import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput
import io.reactivex.rxjava3.core.Observable

interface PinViewModelContract {

    val input: Input
    val output: Output

    /**
     * Flow and step selector: the registration, reset and change flows each pair an enter variant
     * with a confirm variant, while Empty carries no data.
     */
    sealed class PinViewModelParameters {
        data class RegistrationPinParameters(val registrationId: String) : PinViewModelParameters()
        data class RegistrationPinConfirmParameters(
            val previousPin: String,
            val registrationId: String
        ) : PinViewModelParameters()

        data class ResetPinParameters(
            val processId: String,
            val resetToken: String,
            val phoneNumber: String
        ) : PinViewModelParameters()

        data class ResetPinConfirmParameters(
            val processId: String,
            val previousPin: String,
            val resetToken: String,
            val phoneNumber: String
        ) : PinViewModelParameters()

        data class ChangeEnterPinParameters(val oldPin: String) : PinViewModelParameters()
        data class ChangePinConfirmParameters(val oldPin: String, val previousPin: String) : PinViewModelParameters()
        object Empty : PinViewModelParameters()
    }

    /**
     * Payload emitted by showNextScreen describing what the finished step produced. None carries
     * no data.
     */
    sealed class PinSuccessParameters {
        data class RegistrationPinConfirmParameters(val pin: String, val registrationId: String) : PinSuccessParameters()
        /**
         * Unlike the matching input parameters, resetToken is nullable here.
         */
        data class ResetPinConfirmParameters(val pin: String, val processId: String, val resetToken: String?, val phoneNumber: String) : PinSuccessParameters()
        data class ChangePinEnterPinParameters(val oldPin: String) : PinSuccessParameters()
        data class ChangePinConfirmPinParameters(val oldPin: String, val newPin: String) : PinSuccessParameters()
        data class ResetPinSuccessParameters(val phoneNumber: String) : PinSuccessParameters()
        object None : PinSuccessParameters()
    }

    interface Input {
        fun biometricSuccess()
        fun addPinNumber(pinInput: Int)
        fun deleteLastPinNumber()
        fun clearPinNumber()

        /**
         * Declared to throw IllegalArgumentException, so callers must be ready to handle it when
         * passing parameters.
         */
        @Throws(IllegalArgumentException::class)
        fun setParameters(parameters: PinViewModelParameters)
    }

    interface Output: RegistrationViewModelOutput {
        fun pinState(): Observable<PinState>
        fun showNextScreen(): Observable<PinSuccessParameters>
        fun backArrowIsVisible(): Observable<Boolean>
        /**
         * Emits the koptional None object as a bare signal with no payload.
         */
        fun showBiometricSuccessInfo(): Observable<com.gojuno.koptional.None>
        fun errorMessage(): Observable<PinState.Failure>
    }

    /**
     * Every blacklist entry is a four-character digit string.
     */
    companion object {
        // PINs considered too easy to guess
        val pinBlacklist = listOf("0000", "1111", "2222", "3333", "4444", "5555", "6666", "7777", "8888", "9999", "1234")
    }

}
