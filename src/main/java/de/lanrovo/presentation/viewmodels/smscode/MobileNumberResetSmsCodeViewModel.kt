/*
 * Drives the SMS code step of a mobile number reset by plugging mobile number reset repository
 * calls into the shared BaseSmsCodeViewModel flow. setParameters must run first: it stores the
 * process id, token and phone number that every later repository call and success payload reads.
 * Submitting a code sends it with the process id and token, and pushes each resulting loading
 * state into submitLoadingStateSubject. startNextScreen turns the successes from that subject into
 * navigation. startMobileNumberResetProcess instead emits the process id and phone number on
 * showMobileNumberResetFragmentSubject.
 */
package de.lanrovo.presentation.viewmodels.smscode

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.repository.user.MobileNumberResetRepository
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeSuccessParameters
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class MobileNumberResetSmsCodeViewModel @Inject constructor(
    private val mobileNumberResetRepository: MobileNumberResetRepository,
    trackClickEventUseCase: TrackClickEventUseCase,
    trackErrorEventUseCase: TrackErrorEventUseCase
) : BaseSmsCodeViewModel(trackClickEventUseCase, trackErrorEventUseCase) {

    /**
     * Both sides of the contract are this same instance, so callers reach inputs and outputs
     * through one object.
     */
    override val input: SmsCodeViewModelContract.Input = this
    override val output: SmsCodeViewModelContract.Output = this

    private var processId: String = ""
    private var token: String = ""
    private var phoneNumber: String = ""

    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: SmsCodeViewModelContract.SmsCodeViewModelParameters) {
        // Any other parameter subtype throws before a field changes.
        if (parameters !is SmsCodeViewModelContract.SmsCodeViewModelParameters.MobileNumberResetParameters) throw IllegalArgumentException()

        // Each value must be non-empty, checked in order; if the token is empty, processId has
        // already been overwritten when the exception is thrown.
        processId = parameters.processId.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException()
        token = parameters.token.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException()
        phoneNumber = parameters.phoneNumber.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException()
    }

    // region overrides

    override fun resendCodeCall(): Single<Countdown> {
        return mobileNumberResetRepository.resendSmsCode(processId)
    }

    override fun submitPin(validationCode: String) {
        // The PhoneNumber payload is built now from the stored phoneNumber. The subscription joins
        // disposables so clearing them stops the call, and errors are only logged, never passed to
        // the subject.
        disposables += mobileNumberResetRepository.validateCode(processId, token, validationCode)
            .applyLoadingEventState(
                SmsCodeSuccessParameters.PhoneNumber(phoneNumber)
            )
            .subscribeBy(onError = Timber::e, onNext = { submitLoadingStateSubject.onNext(it) })
    }

    override fun startMobileNumberResetProcess() {
        showMobileNumberResetFragmentSubject.onNext(
            SmsCodeSuccessParameters.ProcessId(
                processId = processId,
                phoneNumber = phoneNumber
            )
        )
    }

    /**
     * This flow never offers the number-not-available option.
     */
    override fun numberNotAvailableIsVisible(): Observable<Boolean> = Observable.just(false)

    /**
     * The isSuccess filter is given PhoneNumber, the payload type submitPin attaches, and map { it
     * } only widens the result to SmsCodeSuccessParameters.
     */
    override fun startNextScreen(): Observable<SmsCodeSuccessParameters> =
        submitLoadingStateSubject.isSuccess<SmsCodeSuccessParameters.PhoneNumber>().map { it }

    // endregion
}
