/*
 * Declares the PUK screen's view model contract: the view sets its installation process id,
 * process id and phone number through Input and starts or cancels requests there, while Output's
 * streams carry the screens to open and the submit state. Output also holds phoneNumber and
 * processId as plain values that are read on demand, not observed.
 */
package de.lanrovo.presentation.viewmodels.puk

import com.gojuno.koptional.None
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput
import io.reactivex.rxjava3.core.Observable

interface PukViewModelContract {
    val input: Input

    val output: Output

    /**
     * Declared on the contract itself rather than on Input, so callers reach it without going
     * through input.
     */
    fun submitPuk(validationCode: String)

    interface Input {
        var installationProcessId: String

        var phoneNumber: String

        var processId: String

        fun cancelRequests()

        fun makeRequests()

        fun setPinCode(validationCode: String)

        fun showPukResetScreenClicked()
    }

    interface Output : RegistrationViewModelOutput {
        fun showChangeReferenceAccountScreen(): Observable<None>

        fun showChangeMobileNumberScreen(): Observable<String>

        fun showPukResetScreen(): Observable<None>

        fun showPinScreen(): Observable<String>

        fun showResetMobileNumberScreen(): Observable<String>

        fun showProcessCancelToolbarIcon(): Observable<Boolean>

        fun submitCodeState(): Observable<LoadingEvent>

        /**
         * Plain values, unlike the streams above. They return the value current at the time of
         * the call.
         */
        val phoneNumber: String

        val processId: String
    }
}
