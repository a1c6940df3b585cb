/*
 * Drives the SMS code step of registration: setParameters stores a non-empty process id, and the
 * resend and submit calls send it to the auth repository. submitPin pushes loading states into the
 * inherited submit subject. startNextScreen passes on only the successful ProcessId results from
 * that subject. setParameters must run first, since both calls read the stored id.
 */
package de.lanrovo.presentation.viewmodels.smscode

import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.repository.auth.AuthRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class RegistrationSmsCodeViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val trackEventUseCase: TrackEventUseCase,
    trackClickEventUseCase: TrackClickEventUseCase,
    trackErrorEventUseCase: TrackErrorEventUseCase
) : BaseSmsCodeViewModel(
    trackClickEventUseCase,
    trackErrorEventUseCase
) {

    override val input: SmsCodeViewModelContract.Input = this
    override val output: SmsCodeViewModelContract.Output = this

    /**
     * Stays empty until setParameters succeeds; setParameters never stores an empty value.
     */
    private var processId: String = ""

    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: SmsCodeViewModelContract.SmsCodeViewModelParameters) {
        // Throws for any other parameter subtype or for a null or empty id; for example,
        // RegistrationParameters with "" becomes null through ifEmpty and throws.
        processId =
            ((parameters as? SmsCodeViewModelContract.SmsCodeViewModelParameters.RegistrationParameters)?.processId)
                ?.ifEmpty { null }
                ?: throw IllegalArgumentException()
    }

    override fun resendCodeCall(): Single<Countdown> = authRepository.resendCode(processId)

    override fun submitPin(validationCode: String) {
        // Each call adds one more subscription to disposables. The success payload pairs processId
        // with an empty phone number, and errors reaching the subscriber are only logged.
        disposables += authRepository.sendCode(processId, validationCode)
            .applyLoadingEventState(
                data = SmsCodeViewModelContract.SmsCodeSuccessParameters.ProcessId(processId, phoneNumber = "")
            )
            .subscribeBy(
                onError = Timber::e,
                onNext = submitLoadingStateSubject::onNext
            )
    }

    /**
     * Emits false once and completes, so the number-unavailable option stays hidden.
     */
    override fun numberNotAvailableIsVisible(): Observable<Boolean> = Observable.just(false)

    override fun showProcessCancelToolbarIcon(): Observable<Boolean> =
        Observable.just(false)

    override fun startMobileNumberResetProcess() {
        // Do nothing.
    }

    /**
     * The map only widens the type to the parent class, and the tracking event fires for every
     * success item that reaches each subscriber.
     */
    override fun startNextScreen(): Observable<SmsCodeViewModelContract.SmsCodeSuccessParameters> =
        submitLoadingStateSubject.isSuccess<SmsCodeViewModelContract.SmsCodeSuccessParameters.ProcessId>()
            .map<SmsCodeViewModelContract.SmsCodeSuccessParameters> { it }
            .doOnNext { trackEventUseCase(TrackingEvent.PhonenumberConfirmed) }
}
