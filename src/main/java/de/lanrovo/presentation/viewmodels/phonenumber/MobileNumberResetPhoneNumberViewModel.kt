/*
 * Phone number entry step for resetting a mobile number, built on the shared
 * BasePhoneNumberViewModel flow. It differs from the change flow in that it needs a token as well
 * as a process id. setParameters stores both values, and createSubmitCall sends them with the
 * E.164 number to the reset repository. A successful response becomes MobileNumberResetSuccess,
 * which carries the number, the process id, the token and the countdown. That type is then
 * filtered out of the inherited submitObservable for the SMS code screen. setParameters has to run
 * before any submit.
 */
package de.lanrovo.presentation.viewmodels.phonenumber

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.domain.repository.user.MobileNumberResetRepository
import de.lanrovo.presentation.viewmodels.phonenumber.PhoneNumberViewModelContract.PhoneNumberViewModelParameters
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class MobileNumberResetPhoneNumberViewModel @Inject constructor(
    private val mobileNumberResetRepository: MobileNumberResetRepository,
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
     * Both fields stay empty until setParameters runs, so a submit made before that sends empty
     * strings to the repository.
     */
    private var processId: String = ""
    private var token: String = ""

    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: PhoneNumberViewModelParameters) {
        // Only PhoneNumberParameters is accepted. Any other variant throws
        // IllegalArgumentException, and neither field is changed.
        val phoneNumberParameters = parameters as? PhoneNumberViewModelParameters.PhoneNumberParameters
        if (phoneNumberParameters != null) {
            this.processId = phoneNumberParameters.processId
            this.token = phoneNumberParameters.token
        } else {
            throw IllegalArgumentException()
        }
    }

    override fun createSubmitCall(e164PhoneNumber: String): Observable<LoadingEvent> {
        // The countdown is taken from the repository's success result. The number, the process id
        // and the token are copied into the success model so that the next step receives the same
        // process data.
        return mobileNumberResetRepository.setNewNumber(processId, token, e164PhoneNumber).applyLoadingEventState {
            PhoneNumberViewModelContract.MobileNumberResetSuccess(
                phoneNumber = e164PhoneNumber,
                processId = processId,
                token = token,
                countdownInSeconds = it.countdownInSeconds
            )
        }
    }

    /**
     * Input and output both resolve to this instance, so every caller shares the same state.
     */
    override val input: PhoneNumberViewModelContract.Input
        get() = this

    override val output: PhoneNumberViewModelContract.Output
        get() = this

    override fun showMobileNumberResetSmsCodeScreen(): Observable<PhoneNumberViewModelContract.MobileNumberResetSuccess> {
        // Uses isSuccess with the MobileNumberResetSuccess class to narrow the inherited
        // submitObservable to the success events that lead to the SMS code screen.
        return submitObservable.isSuccess(PhoneNumberViewModelContract.MobileNumberResetSuccess::class.java)
    }
}
