/*
 * Drives the account closure screens with one busy/failed state and three one-shot event streams.
 * Every action goes through run, which refuses to start while another action is busy and marks the
 * state busy. On success run clears the state and then emits the action's event; on failure it
 * sets failed. loadStatus emits where the closure stands, start emits the new closure's progress,
 * and request emits once the closure has been requested.
 */
package de.lanrovo.profile.otherservices.presentation.accounttermination

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.profile.otherservices.data.AccountClosureProgress
import de.lanrovo.profile.otherservices.data.OtherServicesRepository
import de.lanrovo.profile.otherservices.presentation.accounttermination.status.AccountTerminationStatusEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The account closure's steps: where a closure stands, starting one, and requesting it with a
 * reason once its conditions are met.
 */
class AccountTerminationViewModel @Inject constructor(
    private val otherServicesRepository: OtherServicesRepository,
) : BaseViewModel() {

    /**
     * busy blocks new actions; failed shows an error until the next action starts.
     */
    data class UiModel(val busy: Boolean = false, val failed: Boolean = false)

    /**
     * Created with a default, so value is never null and the !! read in run holds.
     */
    private val state = BehaviorSubject.createDefault(UiModel())
    /**
     * These PublishSubjects keep nothing for late subscribers, so a screen must subscribe before
     * it triggers an action.
     */
    private val statusSubject = PublishSubject.create<Consumable<AccountTerminationStatusEvent>>()
    private val startedSubject = PublishSubject.create<Consumable<AccountClosureProgress>>()
    private val requestedSubject = PublishSubject.create<Consumable<Unit>>()

    val uiModel: Observable<UiModel> = state
    val status: Observable<Consumable<AccountTerminationStatusEvent>> = statusSubject
    val started: Observable<Consumable<AccountClosureProgress>> = startedSubject
    val requested: Observable<Consumable<Unit>> = requestedSubject

    private fun <T : Any> run(operation: io.reactivex.rxjava3.core.Single<T>, onSuccess: (T) -> Unit) {
        if (state.value!!.busy) return
        state.onNext(UiModel(busy = true))
        // The state is reset before onSuccess runs, so a handler that starts another action is not
        // refused as busy.
        operation.observe({ state.onNext(UiModel()); onSuccess(it) }, { state.onNext(UiModel(failed = true)) })
    }

    /**
     * Without a closure, one is started; one already started goes on with its to-dos. The older
     * closure without to-dos is used when the backend has no closure service.
     */
    fun loadStatus() = run(
        otherServicesRepository.getLatestAccountClosure()
            .map<AccountTerminationStatusEvent> {
                val progress = OtherServicesRepository.progress(it.conditions)
                // An empty result becomes StartAccountTermination and any error becomes
                // LegacyCloseAccount. loadStatus therefore never reaches run's failure branch and
                // never sets failed. Example: a closure with only the portfolio sold gives
                // Completed then Active, with readyForClosure false.
                AccountTerminationStatusEvent.AccountTerminationInprogress(progress.steps, progress.readyForClosure)
            }
            .defaultIfEmpty(AccountTerminationStatusEvent.StartAccountTermination)
            .onErrorReturnItem(AccountTerminationStatusEvent.LegacyCloseAccount)
    ) { statusSubject.onNext(Consumable(it)) }

    fun start() = run(otherServicesRepository.startAccountClosure()) { startedSubject.onNext(Consumable(it)) }

    /**
     * The reason is passed on as given, such as a key like OTHER from the reasons screen.
     */
    fun request(reason: String) = run(otherServicesRepository.requestAccountClosure(reason)) { requestedSubject.onNext(Consumable(Unit)) }
}
