/*
 * Reads the stored waiting-list registration token once, registers it for push notifications, and
 * uses it to poll the user's waiting-list position through the repository. Every output stream
 * derives from the shared, replayed poll stream. The UI gets the formatted position, the progress
 * state, error dialogs, an invite share link and a signal to move on. Subscriptions made in init
 * are held in disposables until onCleared, and the UI's own subscriptions are managed by the
 * caller.
 */
package de.lanrovo.waitinglist.presentation.position

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava3.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.feature.domain.registration.JurisdictionSetterUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.waitinglist.domain.interactor.SecureWaitingslistRegistrationTokenUseCase
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.applyLoadingEventStateWithoutStartWith
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.waitinglist.domain.interactor.MessageOfTheDayUseCase
import de.lanrovo.waitinglist.domain.model.WaitinglistPosition
import de.lanrovo.waitinglist.domain.repository.PushNotificationRepository
import de.lanrovo.waitinglist.domain.repository.WaitinglistRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class WaitinglistPositionViewModel @Inject constructor(
    private val waitinglistRepository: WaitinglistRepository,
    private val pushNotificationRepository: PushNotificationRepository,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
    messageOfTheDayUseCase: MessageOfTheDayUseCase,
    secureWaitingslistRegistrationTokenUseCase: SecureWaitingslistRegistrationTokenUseCase,
    jurisdictionSetterUseCase: JurisdictionSetterUseCase,
) : ViewModel(),
    WaitinglistPositionViewModelContract,
    WaitinglistPositionViewModelContract.Input,
    WaitinglistPositionViewModelContract.Output
{

    // The view model implements both halves of the contract itself, so both getters return this.
    override fun getInput(): WaitinglistPositionViewModelContract.Input = this
    override fun getOutput(): WaitinglistPositionViewModelContract.Output = this

    // Formats positions with no decimal places for getPosition.
    private val noDecimalsFormatter = SimpleNumberFormatter(Decimals.None)

    // Holds only the subscriptions started in init; they are released in onCleared.
    private val disposables = CompositeDisposable()

    // A PublishSubject keeps no history, so a click made while showInviteDialog has no subscriber
    // is dropped.
    private val inviteClickedSubject = PublishSubject.create<None>()
    // The token is read once, at construction. If none is stored, filterSome emits nothing, so
    // there is no polling and no push registration, and the position stream emits only its initial
    // InProgress event.
    private val registrationTokenObservable: Observable<String> =
        Observable.just(secureWaitingslistRegistrationTokenUseCase.read().toOptional())
            .filterSome()
            .replayingShare()

    // Each request's rank or error becomes a loading event, so the stream completes instead of
    // failing and a failed request still reaches the error dialog. repeatWhen then polls again
    // 5 seconds after every completion, successful or not. replayingShare lets all subscribers
    // share one polling loop and replays the latest event.
    private val waitinglistPositionObservable: Observable<LoadingEvent> =
        registrationTokenObservable
            .switchMap { localToken ->
                waitinglistRepository.getPosition(localToken)
                    .toObservable()
                    .applyLoadingEventStateWithoutStartWith()
                    .repeatWhen { it.delay(5, TimeUnit.SECONDS) }
            }
            .startWithItem(LoadingEvent.InProgress)
            .replayingShare()

    // Keeps only successful poll results, shared and replayed, so late subscribers get the latest
    // rank at once.
    private val rankObservable: Observable<WaitinglistPosition> =
        waitinglistPositionObservable
            .isSuccess<WaitinglistPosition>()
            .replayingShare()

    init {
        // Sends the token to the push backend. A failure is only logged and is not retried.
        registrationTokenObservable
            .switchMapCompletable {
                pushNotificationRepository.sendWaitinglistToken(it)
            }
            .subscribeBy(onError = { Timber.e(it) })
            .addTo(disposables)

        // Only the first successful rank sets the jurisdiction, from its country; later polls
        // never change it.
        rankObservable
            .take(1L)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { jurisdictionSetterUseCase.setJurisdiction(Jurisdiction(it.country)) },
            )
            .addTo(disposables)
    }

    // Stops the init subscriptions so they do not outlive the view model.
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    // The click is tracked before it is emitted, so tracking happens even when no invite dialog is
    // listening.
    override fun inviteClicked() {
        trackEventUseCase(TrackingEvent.WaitingInvitePressed)

        inviteClickedSubject.onNext(None)
    }

    // Emits on every successful poll. A null position maps to None, and any other value maps to
    // its formatted text.
    override fun getPosition(): Observable<Optional<String>> = rankObservable
            .map { rank ->
               rank.position?.toBigDecimal()?.let { noDecimalsFormatter.format(it) }.toOptional()
            }

    override fun progressBarIsVisible(): Observable<Boolean> =
        waitinglistPositionObservable.inProgress()

    // Each failed poll becomes one dialog type and is tracked as it passes, so repeated failures
    // show and track repeatedly.
    override fun showErrorDialog(): Observable<ErrorDialogType> =
        waitinglistPositionObservable
            .failureToErrorDialogType()
            .trackErrorEvent {
                trackErrorEventUseCase(it)
            }

    // Each click takes the share link of the latest replayed rank once. switchMap drops an earlier
    // click that has not yet received a rank, and an error completes the stream instead of failing
    // the UI.
    override fun showInviteDialog(): Observable<String> =
        inviteClickedSubject
            .switchMap {
                rankObservable
                    .map { it.shareLink }
                    .take(1)
            }
            .onErrorResumeWith(Observable.empty())

    // Position 0 leads to the next screen after a 500 ms delay. Every poll that returns 0 emits
    // again.
    override fun showNextScreen(): Observable<None> =
        rankObservable
            .filter { it.position == 0 }
            .map { None }
            .delay(500, TimeUnit.MILLISECONDS)
}
