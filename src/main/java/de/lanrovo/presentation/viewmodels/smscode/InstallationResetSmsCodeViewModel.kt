/*
 * Handles the SMS-code step of an installation reset through deviceResetRepository. setParameters
 * must run first to store the process id and phone number. On submit, the success payload is a
 * PhoneNumber, not a ProcessId, and startNextScreen filters the shared submitLoadingStateSubject
 * for that type. This flow shows the number-not-available option. startMobileNumberResetProcess
 * sends the stored id and number through showMobileNumberResetFragmentSubject, which is separate
 * from the submit stream.
 */
package de.lanrovo.presentation.viewmodels.smscode

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.repository.auth.DeviceResetRepository
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeSuccessParameters.PhoneNumber
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeSuccessParameters.ProcessId
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeViewModelParameters
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeViewModelParameters.InstallationResetParameters
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class InstallationResetSmsCodeViewModel @Inject constructor(
    private val deviceResetRepository: DeviceResetRepository,
    trackClickEventUseCase: TrackClickEventUseCase,
    trackErrorEventUseCase: TrackErrorEventUseCase
) : BaseSmsCodeViewModel(trackClickEventUseCase, trackErrorEventUseCase),
    SmsCodeViewModelContract.Input,
    SmsCodeViewModelContract.Output {

    /**
     * Both contract sides point at this instance, so they share the stored id and number.
     */
    override val output: SmsCodeViewModelContract.Output = this
    override val input: SmsCodeViewModelContract.Input = this

    /**
     * Stays empty until setParameters succeeds, and every repository call and emitted payload
     * reads it.
     */
    private var processId = ""
    private var phoneNumber = ""

    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: SmsCodeViewModelParameters) {
        // Only InstallationResetParameters is accepted, and anything else throws
        // IllegalArgumentException. An empty id or number also throws, and the id is stored before
        // the number is checked.
        when (parameters) {
            is InstallationResetParameters -> {
                if (parameters.processId.isNotEmpty())
                    processId = parameters.processId
                else throw IllegalArgumentException()
                if (parameters.phoneNumber.isNotEmpty())
                    phoneNumber = parameters.phoneNumber
                else throw IllegalArgumentException()
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    override fun resendCodeCall(): Single<Countdown> =
        deviceResetRepository.resendSmsCode(processId)

    override fun submitPin(validationCode: String) {
        // setNewDevice takes the process id and the entered code. Each call adds a subscription to
        // disposables, and errors reaching subscribeBy are only logged.
        disposables += deviceResetRepository.setNewDevice(
            processId,
            validationCode
        )
            .applyLoadingEventState(
                data = PhoneNumber(phoneNumber)
            )
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    submitLoadingStateSubject.onNext(it)
                }
            )
    }

    /**
     * Emits a ProcessId with both stored values on the reset subject, so the follow-up flow can
     * reuse the same process and phone number.
     */
    override fun startMobileNumberResetProcess() {
        showMobileNumberResetFragmentSubject.onNext(
            ProcessId(
                processId = processId,
                phoneNumber = phoneNumber
            )
        )
    }

    /**
     * Emits true, unlike the change flows, which pairs with the non-empty
     * startMobileNumberResetProcess here.
     */
    override fun numberNotAvailableIsVisible(): Observable<Boolean> = Observable.just(true)

    /**
     * Filters for PhoneNumber to match the data given to applyLoadingEventState in submitPin, so
     * filtering for ProcessId here would never match a submit result.
     */
    override fun startNextScreen(): Observable<SmsCodeViewModelContract.SmsCodeSuccessParameters> {
        return submitLoadingStateSubject.isSuccess(PhoneNumber::class.java).map { it }
    }

}
