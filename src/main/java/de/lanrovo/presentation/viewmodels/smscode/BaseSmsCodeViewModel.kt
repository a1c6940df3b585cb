/*
 * Drives an SMS code entry screen through RxJava subjects: inputs such as pin entry, resend and
 * number-reset clicks push LoadingEvents or dialog types into subjects, and outputs expose those
 * subjects filtered or mapped for the view. Subclasses decide how a pin is submitted and how a
 * resend is requested, and feed submit results into submitLoadingStateSubject, which drives the
 * progress, error and next-screen outputs. Subscriptions share one CompositeDisposable that is
 * cleared on stop and when the view model is cleared.
 */
package de.lanrovo.presentation.viewmodels.smscode

import androidx.lifecycle.ViewModel
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.ResponseErrorType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isFailure
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeDialogType
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeErrorType
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeSuccessParameters
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeSuccessParameters.ProcessId
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class BaseSmsCodeViewModel constructor(
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase
) : ViewModel(), SmsCodeViewModelContract, SmsCodeViewModelContract.Input, SmsCodeViewModelContract.Output {

    /**
     * Seeds countdown(); it is reset to 0 after the first positive value is emitted, so a later
     * subscription does not replay it.
     */
    override var initialCountdown = 0
    /**
     * Carries the loading states of resend requests and feeds the progress, resend-success and
     * error-dialog outputs.
     */
    private val resendCodeRelay = PublishSubject.create<LoadingEvent>()
    protected val disposables = CompositeDisposable()
    protected val showDialogSubject: PublishSubject<SmsCodeDialogType> = PublishSubject.create()
    protected val showMobileNumberResetFragmentSubject = PublishSubject.create<ProcessId>()
    private val countdownSubject = PublishSubject.create<Int>()
    private val startProcessSubject = PublishSubject.create<LoadingEvent>()
    protected val submitLoadingStateSubject = PublishSubject.create<LoadingEvent>()

    // Submits only once the complete four-digit code has been entered
    override fun setPinCode(validationCode: String) {
        if (validationCode.length == 4) {
            submitPin(validationCode)
        }
    }

    override fun resendCode() {
        trackClickEventUseCase.invoke(TrackingClickEvent.ResendButton)
        // InProgress is emitted on subscribe, so the progress bar shows before the request
        // returns; on success the new countdown is pushed before Success, and errors are parsed
        // into a backend error wrapped in Failure.
        disposables += resendCodeCall()
            .doOnSubscribe { resendCodeRelay.onNext(LoadingEvent.InProgress) }
            .subscribe(
                { countdown ->
                    countdownSubject.onNext(countdown.countdownInSeconds)
                    resendCodeRelay.onNext(LoadingEvent.Success())
                },
                {
                    val error = NetworkErrorParser.backendErrorFrom(it)
                    resendCodeRelay.onNext(LoadingEvent.Failure(error))
                }
            )
    }

    override fun numberResetClick() {
        showDialogSubject.onNext(SmsCodeDialogType.MobileNumberResetProcessDialog)
    }

    override fun onStop() {
        // clear() rather than dispose() keeps the container usable, so resend and submit still
        // work after the screen restarts.
        disposables.clear()
    }

    override fun submitCodeState() = submitLoadingStateSubject

    override fun codeResendSuccess(): Observable<LoadingEvent.Success> =
        resendCodeRelay.ofType(LoadingEvent.Success::class.java)

    override fun progressBarIsVisible(): Observable<Boolean> {
        return Observable.merge(
            submitLoadingStateSubject.inProgress(),
            resendCodeRelay.inProgress(),
            startProcessSubject.inProgress()
        )
    }

    /**
     * Only resend failures become error dialogs here, each one also tracked; submit failures go
     * through handleError instead.
     */
    override fun showErrorDialog() = resendCodeRelay.failureToErrorDialogType()
        .trackErrorEvent(trackErrorEventUseCase::invoke)

    /**
     * Invalid-code errors are dropped from this stream; invalidated and gone codes get their own
     * types, and any other code becomes GeneralError carrying the code's name.
     */
    override fun handleError(): Observable<SmsCodeErrorType> {
        return Observable.merge(
            submitLoadingStateSubject.isFailure(),
            startProcessSubject.isFailure()
        )
            .filter { it.error.errorCode != ResponseErrorType.VALIDATION_CODE_INVALID }
            .map {
                when (it.error.errorCode) {
                    ResponseErrorType.VALIDATION_CODE_INVALIDATED -> SmsCodeErrorType.SmsCodeInvalidated
                    ResponseErrorType.VALIDATION_CODE_GONE -> SmsCodeErrorType.SmsCodeGone
                    else -> SmsCodeErrorType.GeneralError(it.error.errorCode.name)
                }
            }
    }

    override fun startMobileNumberResetScreen(): Observable<ProcessId> {
        return showMobileNumberResetFragmentSubject
    }

    override fun showDialog(): Observable<SmsCodeDialogType> {
        return showDialogSubject
    }

    /**
     * Values of zero or less are filtered out, so with initialCountdown 0 only resend results
     * arrive; with 60 the first subscriber gets 60 and later ones start empty because it was
     * reset.
     */
    override fun countdown(): Observable<Int> {
        return countdownSubject.startWithItem(initialCountdown)
            .filter { it > 0 }
            .doOnNext { initialCountdown = 0 }
    }

    override fun numberNotAvailableIsVisible(): Observable<Boolean> {
        return Observable.just(true)
    }

    override fun showProcessCancelToolbarIcon(): Observable<Boolean> {
        return Observable.just(true)
    }

    override fun startNextScreen(): Observable<SmsCodeSuccessParameters> {
        return Observable.empty()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    abstract fun submitPin(validationCode: String)

    /**
     * The seconds of the emitted Countdown feed countdown() after a resend.
     */
    abstract fun resendCodeCall(): Single<Countdown>
}
