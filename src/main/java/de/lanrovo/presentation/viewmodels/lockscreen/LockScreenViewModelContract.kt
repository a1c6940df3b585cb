package de.lanrovo.presentation.viewmodels.lockscreen

import com.gojuno.koptional.None
import de.lanrovo.common.feature.domain.auth.AccountState
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.tooling.rx.Consumable
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

interface LockScreenViewModelContract {

    /**
     * Events from the view go in through input, and everything the view reacts to comes out of
     * output as observables.
     */
    val input: Input
    val output: Output

    interface Input {
        /** Handle a press on the back button */
        fun handleBackPressClick()

        /**
         * Add a number to the pin
         *
         * @param pinNumber, the number to be added
         */
        fun addPinNumber(pinNumber: Int)

        /** Delete last element from pin */
        fun deleteLastPinNumber()

        /** Set the phone number */
        var phoneNumber: String

        /** Clear the pin */
        fun clearPin()

        /** Call forgot pin action */
        fun forgotPinAction()

        /** Start the installation reset process with the phone number and pin */
        fun startInstallationResetProcess(
            phoneNumber: String,
            pin: String
        )

        /** Start the process to reset the pin */
        fun startPinReset()

        /** Sent when biometrics was authorized */
        fun biometricsSuccess()
    }

    interface Output {

        /** State of the lock screen pin entry */
        fun pinState(): Observable<LockScreenPinState>

        /** Back-off lock, if active */
        fun backoffLock(): Observable<Optional<Int>>

        /** Indicator whether a progress bar should be shown */
        fun progressBarIsVisible(): Observable<Boolean>

        /** Emits to navigate to the next screen. After successfully entering PIN */
        fun showNextScreen(): Observable<Consumable<NextScreenType>>

        /** Show the info about the login pin */
        fun showPinLoginInfo(): Observable<Consumable<Unit>>

        /** When the login attempt fails with an error message */
        fun showErrorDialog(): Observable<Consumable<ErrorDialogType>>

        /** Show the forgot pin dialog */
        fun showForgotPinDialog(): Observable<Unit>

        /** The new device process has to be started */
        fun startInstallationReset(): Observable<Consumable<InstallationResetReturnParameters>>

        /** The new device process has to be continued */
        fun showNewDeviceDialog(): Observable<Consumable<InstallationResetParameters>>

        /** Pin Reset process has to be started */
        fun startPinResetProcess(): Observable<Consumable<PinResetReturnParameters>>

        /** Show Biometrics dialog */
        fun  showBiometricsDialog(): Observable<Boolean>

        /** Show a dialog when the biometric request failed */
        fun showBiometricRequestFailure(): Observable<Consumable<ErrorDialogType>>

        /** Show phone number screen */
         fun startPhoneNumberScreen(): Observable<None>
    }

    /** The next screen to display after the user has been logged in */
    sealed class NextScreenType {
        /** Account is active */
        object Active : NextScreenType()

        /** Only unlocking is needed */
        object UnlockOnly : NextScreenType()

        /** When registration is still in progress */
        sealed class Registration : NextScreenType() {

            /**
             * Registration is at the personal data step.
             */
            object Personal: Registration()

            /**
             * Registration is at the KYC step.
             */
            object Kyc : Registration()

            /**
             * Registration is at the knowledge approvals step.
             */
            object KnowledgeApprovals : Registration()

            /**
             * Registration is at the address verification step.
             */
            object AddressVerification : Registration()

            /**
             * Registration is in review.
             */
            object  InReview: Registration()
        }
    }

    sealed class LockScreenPinState {
        /**
         * Only the count of entered digits is carried, never the digits, so observers of pinState
         * never receive the pin itself.
         */
        data class Normal(val pinLength: Int) : LockScreenPinState()
        object Success: LockScreenPinState()
        object Failure: LockScreenPinState()
    }

    /**
     * Emitted by showNewDeviceDialog; its fields match the arguments of
     * startInstallationResetProcess.
     */
    data class InstallationResetParameters(
        val phoneNumber: String,
        val pin: String
    )

    /**
     * Emitted by startInstallationReset, which is a separate stream from showNewDeviceDialog and
     * its InstallationResetParameters.
     */
    data class InstallationResetReturnParameters(
        val processId: String,
        val countdown: Int,
        val phoneNumber: String
    )

    /**
     * Same fields as InstallationResetReturnParameters, plus pukRequired.
     */
    data class PinResetReturnParameters(
        val processId: String,
        val pukRequired: Boolean,
        val countdown: Int,
        val phoneNumber: String
    )

    /** Detect the next screen to navigate to on a successful login */
    fun AccountState.toNextScreenType(): NextScreenType = when (this) {
        /**
         * The when has no else branch, so a new AccountState value stops compilation here until it
         * is mapped. UnlockOnly is never returned by this mapping.
         */
        AccountState.Active -> NextScreenType.Active
        AccountState.RegistrationPersonal -> NextScreenType.Registration.Personal
        AccountState.RegistrationKyc -> NextScreenType.Registration.Kyc
        AccountState.RegistrationKnowledgeApprovals -> NextScreenType.Registration.KnowledgeApprovals
        AccountState.RegistrationAddressVerification -> NextScreenType.Registration.AddressVerification
        AccountState.RegistrationInReview -> NextScreenType.Registration.InReview
        /**
         * Unknown has no screen to go to, so this throws IllegalStateException. Callers must
         * handle or exclude Unknown before mapping, or the login flow fails at this point.
         */
        AccountState.Unknown -> error("Unknown login next screen type")
    }

    /**
     * Empty, but it lets extension functions be declared on LockScreenViewModelContract.Companion.
     */
    companion object
}
