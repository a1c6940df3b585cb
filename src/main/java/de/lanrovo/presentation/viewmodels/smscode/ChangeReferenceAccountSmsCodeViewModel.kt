/*
 * Handles the SMS-code step for changing a reference account. setParameters must run first: it
 * stores the process id and phone number, and later calls reuse them. submitPin sends the entered
 * code through referenceAccountChangeRepository and turns the result into loading events carrying
 * a ProcessId. It pushes those events into submitLoadingStateSubject, shared with
 * BaseSmsCodeViewModel, and startNextScreen reads that same subject. The instance serves as its
 * own input and output.
 */
package de.lanrovo.presentation.viewmodels.smscode

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.repository.user.ReferenceAccountChangeRepository
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeSuccessParameters.ProcessId
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeViewModelParameters
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeViewModelParameters.ChangeParameters
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class ChangeReferenceAccountSmsCodeViewModel @Inject constructor(
    private val referenceAccountChangeRepository: ReferenceAccountChangeRepository,
    trackClickEventUseCase: TrackClickEventUseCase,
    trackErrorEventUseCase: TrackErrorEventUseCase
) : BaseSmsCodeViewModel(trackClickEventUseCase, trackErrorEventUseCase),
    SmsCodeViewModelContract.Input,
    SmsCodeViewModelContract.Output {

    /**
     * Both contract sides point at this instance, so callers of input and output share one state.
     */
    override val output: SmsCodeViewModelContract.Output = this
    override val input: SmsCodeViewModelContract.Input = this

    /**
     * Stays empty until setParameters succeeds, so repository calls made earlier would send an
     * empty id.
     */
    private var processId = ""
    private var phoneNumber = ""

    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: SmsCodeViewModelParameters) {
        // Only ChangeParameters is accepted. Any other type, an empty process id or an empty phone
        // number throws IllegalArgumentException. processId is assigned before phoneNumber is
        // checked, so a valid id with an empty number still leaves the id stored.
        when (parameters) {
            is ChangeParameters -> {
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

    /**
     * Does nothing here, and numberNotAvailableIsVisible emits only false for this flow.
     */
    override fun startMobileNumberResetProcess() {}

    override fun numberNotAvailableIsVisible(): Observable<Boolean> = Observable.just(false)

    override fun resendCodeCall(): Single<Countdown> =
        referenceAccountChangeRepository.resendSmsCode(processId)

    override fun submitPin(validationCode: String) {
        // Each call adds another subscription to disposables. Errors reaching subscribeBy are only
        // logged and never forwarded to submitLoadingStateSubject.
        disposables += referenceAccountChangeRepository.sendSmsCode(processId, validationCode)
            .applyLoadingEventState(
                data = ProcessId(processId, phoneNumber = phoneNumber)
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
     * Passes on what isSuccess selects for ProcessId from the submit states, carrying the id and
     * phone number attached in submitPin. map only widens the type to SmsCodeSuccessParameters.
     */
    override fun startNextScreen(): Observable<SmsCodeViewModelContract.SmsCodeSuccessParameters> {
        return submitLoadingStateSubject.isSuccess(ProcessId::class.java).map { it }
    }

}
