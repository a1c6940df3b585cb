/*
 * Handles the SMS code step of changing a mobile number: setParameters stores the process id and
 * phone number that the repository calls for submitting and resending reuse. A successful
 * submission also stores the phone number through SecurePhoneNumberUseCase and emits PhoneNumber
 * parameters that startNextScreen passes on. setParameters has to run before any submit, resend or
 * reset, since those read the stored values.
 */
package de.lanrovo.presentation.viewmodels.smscode

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase
import de.lanrovo.domain.repository.user.MobileNumberChangeRepository
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeSuccessParameters
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeSuccessParameters.ProcessId
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeViewModelParameters
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class ChangeMobileNumberSmsCodeViewModel @Inject constructor(
    private val mobileNumberChangeRepository: MobileNumberChangeRepository,
    private val securePhoneNumberUseCase: SecurePhoneNumberUseCase,
    trackClickEventUseCase: TrackClickEventUseCase,
    trackErrorEventUseCase: TrackErrorEventUseCase
) : BaseSmsCodeViewModel(trackClickEventUseCase, trackErrorEventUseCase) {

    /**
     * Both input and output are this instance, which implements both interfaces through the base
     * class.
     */
    override val input = this
    override val output = this

    private var processId = ""
    private var phoneNumber = ""

    override fun setParameters(parameters: SmsCodeViewModelParameters) {
        when (parameters) {
            is SmsCodeViewModelParameters.ChangeParameters -> {
                // Empty values and parameter types other than ChangeParameters fail fast with
                // IllegalArgumentException.
                processId = parameters.processId.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException()
                phoneNumber = parameters.phoneNumber.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException()
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun resendCodeCall() = mobileNumberChangeRepository.resendSmsCode(processId)

    override fun submitPin(validationCode: String) {
        // PhoneNumber(phoneNumber) becomes the success payload that startNextScreen filters for;
        // on Success the number is saved before the event reaches submitLoadingStateSubject, and
        // stream errors are only logged.
        disposables += mobileNumberChangeRepository.sendSmsCode(processId, validationCode)
            .applyLoadingEventState(SmsCodeSuccessParameters.PhoneNumber(phoneNumber))
            .doOnNext { if (it is LoadingEvent.Success) securePhoneNumberUseCase.create(phoneNumber) }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { submitLoadingStateSubject.onNext(it) }
            )
    }

    override fun startMobileNumberResetProcess() {
        showMobileNumberResetFragmentSubject.onNext(ProcessId(processId, phoneNumber = phoneNumber))
    }

    override fun startNextScreen(): Observable<SmsCodeSuccessParameters> = submitLoadingStateSubject
        .isSuccess(SmsCodeSuccessParameters.PhoneNumber::class.java)
        .map { it }

    /**
     * Hides the number-not-available option that the base class shows by default.
     */
    override fun numberNotAvailableIsVisible() = Observable.just(false)
}
