/*
 * Declares the inputs and outputs of a view model that checks an SMS code in several flows, each
 * chosen by one variant of SmsCodeViewModelParameters. The screen sends events and the flow's
 * parameters through Input. It observes RxJava Observables on Output for the countdown, submit
 * state, errors, dialogs and navigation. Sealed classes carry the flow data in and the success,
 * dialog and error results out.
 */
package de.lanrovo.presentation.viewmodels.smscode

import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal

interface SmsCodeViewModelContract {
    val input: Input
    val output: Output

    interface Input {
        var initialCountdown: Int
        @Throws(IllegalArgumentException::class)
        fun setParameters(parameters: SmsCodeViewModelParameters)
        fun setPinCode(pinCode: String)
        fun resendCode()
        fun numberResetClick()
        fun startMobileNumberResetProcess()
        fun onStop()
    }

    /**
     * Extending RegistrationViewModelOutput means implementers also provide that interface's
     * streams.
     */
    interface Output : RegistrationViewModelOutput {
        fun countdown(): Observable<Int>
        fun submitCodeState(): Observable<LoadingEvent>
        /**
         * The type allows only the Success variant of LoadingEvent, so this stream reports
         * successful resends only.
         */
        fun codeResendSuccess(): Observable<LoadingEvent.Success>
        fun startNextScreen(): Observable<SmsCodeSuccessParameters>
        fun handleError(): Observable<SmsCodeErrorType>
        fun showDialog(): Observable<SmsCodeDialogType>
        fun showProcessCancelToolbarIcon(): Observable<Boolean>
        /**
         * The type narrows this stream to the ProcessId result.
         */
        fun startMobileNumberResetScreen(): Observable<SmsCodeSuccessParameters.ProcessId>
        fun numberNotAvailableIsVisible(): Observable<Boolean>
    }

    sealed class SmsCodeViewModelParameters {
        /**
         * A private phoneNumber still counts in the data class's equals, hashCode, toString and
         * copy, but outside code cannot read it.
         */
        data class RegistrationParameters(val processId: String, private val phoneNumber: String) :
            SmsCodeViewModelParameters()

        data class ChangeParameters(val processId: String, val phoneNumber: String) :
            SmsCodeViewModelParameters()

        data class PayoutParameters(
            val processId: String,
            private val phoneNumber: String,
            val amount: BigDecimal
        ) : SmsCodeViewModelParameters()

        data class PinResetResetParameters(
            val phoneNumber: String,
            val processId: String,
            val pukRequired: Boolean
        ) : SmsCodeViewModelParameters()

        data class MobileNumberResetParameters(
            val processId: String,
            val token: String,
            val phoneNumber: String
        ) : SmsCodeViewModelParameters()

        data class InstallationResetParameters(val phoneNumber: String, val processId: String) :
            SmsCodeViewModelParameters()
    }

    sealed class SmsCodeSuccessParameters {
        data class ProcessId(
            val processId: String,
            val pukRequired: Boolean = true,
            val phoneNumber: String
        ) : SmsCodeSuccessParameters()

        data class PhoneNumber(val phoneNumber: String) : SmsCodeSuccessParameters()

        data class Payout(val amount: String) : SmsCodeSuccessParameters()
    }

    sealed class SmsCodeDialogType {
        object MobileNumberResetProcessDialog : SmsCodeDialogType()

        object KycResetDialog : SmsCodeDialogType()
    }

    sealed class SmsCodeErrorType {
        object SmsCodeInvalidated : SmsCodeErrorType()
        object SmsCodeGone : SmsCodeErrorType()
        /**
         * Only this error variant carries text; the other two are payload-free singletons.
         */
        data class GeneralError(val errorMessage: String) : SmsCodeErrorType()
    }
}
