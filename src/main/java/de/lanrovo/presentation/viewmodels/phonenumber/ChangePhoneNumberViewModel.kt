/*
 * Phone number entry step for changing the customer's mobile number, built on the shared
 * BasePhoneNumberViewModel flow. setParameters stores the process id, and createSubmitCall later
 * sends the E.164 number to the change repository under that id. A successful response is wrapped
 * into MobileNumberResetSuccess, which carries the number, the process id and the countdown. The
 * inherited submitObservable is then narrowed to those success events for the SMS code screen.
 * setParameters has to run before any submit.
 */
package de.lanrovo.presentation.viewmodels.phonenumber

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.domain.repository.user.MobileNumberChangeRepository
import de.lanrovo.presentation.viewmodels.phonenumber.PhoneNumberViewModelContract.MobileNumberResetSuccess
import de.lanrovo.presentation.viewmodels.phonenumber.PhoneNumberViewModelContract.PhoneNumberViewModelParameters
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class ChangePhoneNumberViewModel @Inject constructor(
    private val mobileNumberChangeRepository: MobileNumberChangeRepository,
    phoneNumberValidator: PhoneNumberValidator,
    trackClickEventUseCase: TrackClickEventUseCase,
    trackErrorEventUseCase: TrackErrorEventUseCase,
    getFlagUrl: GetFlagUrl,
    customerPhoneNumberCountryUseCase: GetCustomerPhoneNumberCountryUseCase
) : BasePhoneNumberViewModel(
    phoneNumberValidator,
    trackClickEventUseCase,
    trackErrorEventUseCase,
    getFlagUrl,
    customerPhoneNumberCountryUseCase
) {

    /**
     * Stays empty until setParameters runs, so a submit made before that sends an empty process
     * id.
     */
    private var processId: String = ""

    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: PhoneNumberViewModelParameters) {
        // Only the PhoneNumberParameters variant is accepted. Any other parameter type throws
        // IllegalArgumentException and leaves processId unchanged.
        val phoneNumberParameters = parameters as? PhoneNumberViewModelParameters.PhoneNumberParameters
        if (phoneNumberParameters != null) {
            this.processId = phoneNumberParameters.processId
        } else {
            throw IllegalArgumentException()
        }
    }

    override fun createSubmitCall(e164PhoneNumber: String): Observable<LoadingEvent> {
        // The countdown comes from the repository's success result. The phone number and the
        // process id are carried forward into the success model.
        return mobileNumberChangeRepository.setNewMobileNumber(processId, e164PhoneNumber).applyLoadingEventState {
            MobileNumberResetSuccess(
                phoneNumber = e164PhoneNumber,
                processId = processId,
                countdownInSeconds = it.countdownInSeconds
            )
        }
    }

    /**
     * Input and output both return this object, so callers of either view reach the same instance
     * and its state.
     */
    override val input: PhoneNumberViewModelContract.Input
        get() = this

    override val output: PhoneNumberViewModelContract.Output
        get() = this

    override fun showMobileNumberChangeSmsCodeScreen(): Observable<MobileNumberResetSuccess> {
        // Passes the MobileNumberResetSuccess class to isSuccess to derive, from the inherited
        // submitObservable, the success stream that opens the SMS code screen.
        return submitObservable.isSuccess(MobileNumberResetSuccess::class.java)
    }
}
