/*
 * Handles the SMS code step of a PIN reset on top of BaseSmsCodeViewModel, using
 * PinResetRepository for resend and submit. setParameters must run first to supply the phone
 * number, process id and whether a PUK is required. A submitted code goes to sendSmsCode, and its
 * loading states carry a ProcessId payload built from those three values. startNextScreen filters
 * that payload back out for navigation. Unlike the other flows, this one shows the
 * number-not-available option, and tapping number reset opens the KYC reset dialog.
 */
package de.lanrovo.presentation.viewmodels.smscode

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.repository.auth.PinResetRepository
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeDialogType
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeSuccessParameters
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class PinResetSmsCodeViewModel @Inject constructor(
    private val pinResetRepository: PinResetRepository,
    trackClickEventUseCase: TrackClickEventUseCase,
    trackErrorEventUseCase: TrackErrorEventUseCase
) : BaseSmsCodeViewModel(trackClickEventUseCase, trackErrorEventUseCase) {

    override val input: SmsCodeViewModelContract.Input = this
    override val output: SmsCodeViewModelContract.Output = this

    private var phoneNumber: String = ""
    private var processId: String = ""
    /**
     * True until setParameters copies the caller's value.
     */
    private var pukRequired: Boolean = true

    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: SmsCodeViewModelContract.SmsCodeViewModelParameters) {
        // Only PinResetResetParameters are accepted; anything else throws before a field is set.
        if (parameters !is SmsCodeViewModelContract.SmsCodeViewModelParameters.PinResetResetParameters) throw IllegalArgumentException()

        // If processId turns out empty, phoneNumber has already been replaced by the time the
        // exception is thrown.
        phoneNumber = parameters.phoneNumber.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException()
        processId = parameters.processId.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException()
        // Copied without checks, so a false value from the caller replaces the true default.
        pukRequired = parameters.pukRequired
    }

    // region overrides

    override fun resendCodeCall(): Single<Countdown> {
        return pinResetRepository.resendSmsCode(processId)
    }

    override fun submitPin(validationCode: String) {
        // The payload captures processId, pukRequired and phoneNumber at submit time. Failures are
        // logged via Timber rather than emitted to submitLoadingStateSubject.
        disposables += pinResetRepository.sendSmsCode(processId, validationCode)
            .applyLoadingEventState(
                SmsCodeSuccessParameters.ProcessId(
                    processId = processId,
                    pukRequired = pukRequired,
                    phoneNumber = phoneNumber
                )
            )
            .subscribeBy(onError = Timber::e, onNext = { submitLoadingStateSubject.onNext(it) })
    }

    /**
     * Left empty; the number reset path here goes through numberResetClick instead.
     */
    override fun startMobileNumberResetProcess() {
    }

    override fun numberResetClick() {
        // Asks the view to show the KYC reset dialog rather than opening the mobile number reset
        // screen directly.
        showDialogSubject.onNext(SmsCodeDialogType.KycResetDialog)
    }

    /**
     * The only flow shown that offers the number-not-available option.
     */
    override fun numberNotAvailableIsVisible(): Observable<Boolean> = Observable.just(true)

    override fun startNextScreen(): Observable<SmsCodeSuccessParameters> =
        submitLoadingStateSubject.isSuccess<SmsCodeSuccessParameters.ProcessId>().map { it }

    // endregion
}
