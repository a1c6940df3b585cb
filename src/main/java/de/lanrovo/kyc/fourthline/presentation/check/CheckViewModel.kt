/*
 * Polls the identity-check status and turns it into screen state. On creation, the status is
 * fetched again every five seconds until it leaves the active state. Each result is mapped to a
 * private RequestState and held in one subject. Four outputs read from that subject: a progress
 * flag, a fatal-error flag, a one-shot redo choice and a one-shot proceed signal. All outputs are
 * BehaviorSubjects, so a late subscriber still gets the latest value. The push token is also sent
 * once at start.
 */
package de.lanrovo.kyc.fourthline.presentation.check

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.repository.PushNotificationRepository
import de.lanrovo.kyc.fourthline.domain.FourthlineStatus
import de.lanrovo.kyc.fourthline.domain.FourthlineStatusRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class CheckViewModel(
    statusRepository: FourthlineStatusRepository,
    schedulerProvider: SchedulerProvider,
    pushNotificationRepository: PushNotificationRepository,
) : BaseViewModel(),
    CheckViewModelContract,
    CheckViewModelContract.Output {

    override fun getOutput(): CheckViewModelContract.Output = this

    private val inProgressOutput = BehaviorSubject.create<Boolean>()
    private val errorOutput = BehaviorSubject.create<Boolean>()
    private val redoOutput = BehaviorSubject.create<Consumable<CheckViewModelContract.Redo>>()
    private val proceedToNextScreenOutput = BehaviorSubject.create<Consumable<Unit>>()

    init {
        // Every output stream below derives from this single subject, so they always agree on the
        // current state.
        val requestState = BehaviorSubject.create<RequestState>()

        // A failed fetch becomes an empty completion, so repeatWhen still resubscribes after the
        // delay. takeUntil passes the first non-Loading state and then stops polling.
        // distinctUntilChanged keeps repeated ACTIVE replies from re-emitting Loading. For
        // example, ACTIVE, then an error, then SUCCESS gives Loading, then Success.
        statusRepository.status()
            .toObservable()
            .map { toRequestState(it.state) }
            // request could fail temporary, continue loading, this in just one emission
            .onErrorResumeWith(Observable.empty())
            .repeatWhen { observable -> observable.delay(REQUEST_DELAY, TimeUnit.SECONDS, schedulerProvider.computation()) }
            // request will be performed multiple times, until it succeeds or fails
            .takeUntil(Predicate { it != RequestState.Loading })
            // initially signal loading until request has finished
            .startWithItem(RequestState.Loading)
            .distinctUntilChanged()
            .bind(requestState)

        // This is true only for a final failure; Loading, Success and both redo failures give
        // false.
        requestState.map { it is RequestState.Failed && it.errorType == RequestState.Failed.ErrorType.NOT_RECOVERABLE }
            .bind(errorOutput)

        requestState.ofType(RequestState.Failed::class.java)
            .switchMap {
                when (it.errorType) {
                    // A fatal failure offers no redo choice; errorOutput reports it instead.
                    RequestState.Failed.ErrorType.NOT_RECOVERABLE -> Observable.empty<CheckViewModelContract.Redo>()
                    RequestState.Failed.ErrorType.REDO_PERSONAL_DATA -> Observable.just(CheckViewModelContract.Redo.PERSONAL_DATA)
                    RequestState.Failed.ErrorType.REDO_KYC -> Observable.just(CheckViewModelContract.Redo.KYC)
                }
            }
            .map { Consumable(it) }
            .bind(redoOutput)

        // This goes false once any terminal state arrives, because polling stops there.
        requestState
            .map { it == RequestState.Loading }
            .bind(inProgressOutput)

        // Each result is wrapped in a Consumable, so navigation is a one-shot event rather than a
        // repeated state.
        requestState
            .ofType(RequestState.Success::class.java)
            .map { Consumable(Unit) }
            .bind(proceedToNextScreenOutput)

        observe(pushNotificationRepository.sendToken())
    }

    override fun inProgress(): Observable<Boolean> {
        return inProgressOutput
    }

    override fun showErrorMessage(): Observable<Boolean> {
        return errorOutput
    }

    override fun showRedo(): Observable<Consumable<CheckViewModelContract.Redo>> {
        return redoOutput
    }

    override fun proceedToNextScreen(): Observable<Consumable<Unit>> {
        return proceedToNextScreenOutput
    }

    /**
     * ACTIVE maps to Loading, which is the only state that keeps polling going.
     */
    private fun toRequestState(fourthlineState: FourthlineStatus.FourthlineState): RequestState {
        return when (fourthlineState) {
            FourthlineStatus.FourthlineState.ACTIVE -> RequestState.Loading
            FourthlineStatus.FourthlineState.SUCCESS -> RequestState.Success
            FourthlineStatus.FourthlineState.FAILED -> RequestState.Failed(RequestState.Failed.ErrorType.NOT_RECOVERABLE)
            FourthlineStatus.FourthlineState.RESTART_KYC -> RequestState.Failed(RequestState.Failed.ErrorType.REDO_KYC)
            FourthlineStatus.FourthlineState.RESTART_PERSONAL_DATA -> RequestState.Failed(RequestState.Failed.ErrorType.REDO_PERSONAL_DATA)
        }
    }

    private sealed class RequestState {
        object Success : RequestState()

        object Loading : RequestState()
        /**
         * As a data class, two failures with the same errorType are equal, so distinctUntilChanged
         * drops duplicates.
         */
        data class Failed(val errorType: ErrorType) : RequestState() {
            enum class ErrorType {
                NOT_RECOVERABLE,
                REDO_PERSONAL_DATA,
                REDO_KYC,
            }
        }
    }
}

/**
 * This is the pause between polls, in seconds.
 */
private const val REQUEST_DELAY = 5L
