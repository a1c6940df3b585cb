/*
 * Holds the shared logic for entering a PUK. setPinCode normalises the typed code and passes
 * six-character codes to submitPuk, whose subclass implementation pushes LoadingEvents into
 * submitLoadingStateRelay. That one relay feeds the submit state, the progress bar and the error
 * dialogs. Request subscriptions are collected in disposables, which is cleared when requests are
 * cancelled or the ViewModel is cleared.
 */
package de.lanrovo.presentation.viewmodels.puk

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.None
import com.jakewharton.rxrelay3.PublishRelay

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.ResponseErrorType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Locale

abstract class BasePukViewModel(
    private val trackErrorEventUseCase: TrackErrorEventUseCase
) : ViewModel(), PukViewModelContract, PukViewModelContract.Input, PukViewModelContract.Output {

    override var installationProcessId: String = ""

    override var processId: String = ""

    override var phoneNumber: String = ""

    /**
     * Emits once per reset click. A PublishSubject does not replay, so a click made before the
     * view subscribes is lost.
     */
    private val showPukResetScreenSubject = PublishSubject.create<None>()

    protected val disposables = CompositeDisposable()
    /**
     * Every submit result flows through this relay. Like the subject, it replays nothing to late
     * subscribers.
     */
    protected val submitLoadingStateRelay = PublishRelay.create<LoadingEvent>()

    override fun setPinCode(validationCode: String) {
        // Upper-casing makes lower-case input match, for example "ab12cd" becomes "AB12CD".
        val sanitizedPuk = validationCode.uppercase(Locale.getDefault())
        // Any other length is ignored, so a partial entry sends no request and shows no error.
        if (sanitizedPuk.length == 6) {
            submitPuk(sanitizedPuk)
        }
    }

    override fun makeRequests() {}

    override fun showPukResetScreenClicked() {
        showPukResetScreenSubject.onNext(None)
    }

    override fun cancelRequests() {
        // clear() rather than dispose() leaves the container usable, so a later submitPuk can
        // still add subscriptions.
        disposables.clear()
    }

    override fun submitCodeState(): Observable<LoadingEvent> = submitLoadingStateRelay

    override fun progressBarIsVisible(): Observable<Boolean> = submitLoadingStateRelay.inProgress()

    /**
     * Reports every failure except PUK_INVALID, which gets no dialog here, and tracks each
     * reported error through trackErrorEventUseCase.
     */
    override fun showErrorDialog() = submitLoadingStateRelay
        .filter { loadingEvent ->
            loadingEvent is LoadingEvent.Failure &&
                loadingEvent.error.errorCode != ResponseErrorType.PUK_INVALID
        }
        .failureToErrorDialogType()
        .trackErrorEvent(trackErrorEventUseCase::invoke)

    /**
     * These empty outputs complete without emitting and are overridden by subclasses that need
     * them.
     */
    override fun showPinScreen(): Observable<String> = Observable.empty()

    override fun showPukResetScreen(): Observable<None> = showPukResetScreenSubject

    override fun showResetMobileNumberScreen(): Observable<String> = Observable.empty()

    override fun showChangeMobileNumberScreen(): Observable<String> = Observable.empty()

    override fun showChangeReferenceAccountScreen(): Observable<None> = Observable.empty()

    override fun showProcessCancelToolbarIcon(): Observable<Boolean> = Observable.empty()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
