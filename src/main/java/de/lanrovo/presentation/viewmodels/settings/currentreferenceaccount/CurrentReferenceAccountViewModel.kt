/*
 * Keeps the reference account and phone number that the screen sets. Each tap on change starts a
 * reference-account change process through the repository. The process's loading events feed three
 * outputs: success becomes a ProcessStartSuccess, in-progress drives the progress bar, and failure
 * becomes a tracked error dialog type. All three read one shared stream, so a single click makes
 * only one startProcess call.
 */
package de.lanrovo.presentation.viewmodels.settings.currentreferenceaccount

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.None
import com.jakewharton.rx3.replayingShare

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.model.user.ChangeProcess
import de.lanrovo.domain.repository.user.ReferenceAccountChangeRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class CurrentReferenceAccountViewModel @Inject constructor(
    private val referenceAccountChangeRepository: ReferenceAccountChangeRepository,
    private val trackErrorEventUseCase: TrackErrorEventUseCase
) : ViewModel(), CurrentReferenceAccountViewModelContract,
    CurrentReferenceAccountViewModelContract.Input,
    CurrentReferenceAccountViewModelContract.Output {

    override val input: CurrentReferenceAccountViewModelContract.Input = this
    override val output: CurrentReferenceAccountViewModelContract.Output = this

    private var referenceAccount = ""
    private var phoneNumber = ""
    /**
     * Clicks are not buffered, so a click made before any output is subscribed starts no process.
     */
    private val changeClickedSubject = PublishSubject.create<None>()
    /**
     * With switchMap, a new click while a start request is still pending drops the earlier
     * request's results. replayingShare lets the three outputs share one upstream subscription,
     * and it gives a late subscriber the last loading event.
     */
    private val startProcessObservable: Observable<LoadingEvent> = changeClickedSubject
        .switchMap {
            referenceAccountChangeRepository.startProcess().applyLoadingEventState()
        }
        .replayingShare()

    fun getReferenceAccount(): String = referenceAccount

    override fun setReferenceAccount(referenceAccount: String) {
        this.referenceAccount = referenceAccount
    }

    fun getPhoneNumber(): String = phoneNumber

    override fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    override fun changeClicked() {
        changeClickedSubject.onNext(None)
    }

    /**
     * The account is read when iban is called, so it must be set before that.
     */
    override fun iban(): Observable<String> = Observable.just(referenceAccount)

    /**
     * The phone number is read when the success event arrives, not when the click happened. The
     * process id and countdown come from the ChangeProcess result, and the countdown may be null.
     */
    override fun startChangeProcess(): Observable<CurrentReferenceAccountViewModelContract.ProcessStartSuccess> =
        startProcessObservable.isSuccess<ChangeProcess>()
            .map { processResponse ->
                CurrentReferenceAccountViewModelContract.ProcessStartSuccess(
                    phoneNumber,
                    processResponse.processId,
                    processResponse.countdownInSeconds
                )
            }

    override fun progressBarIsVisible(): Observable<Boolean> = startProcessObservable.inProgress()

    /**
     * Each failure is turned into a dialog type and passed through trackErrorEvent with the
     * tracking use case before it reaches the screen.
     */
    override fun showErrorDialog(): Observable<ErrorDialogType> =
        startProcessObservable.failureToErrorDialogType()
            .trackErrorEvent(trackErrorEventUseCase::invoke)
}
