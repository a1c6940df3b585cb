/*
 * Holds the login attempt under review and the customer's answer to it. The review screen and the
 * report dialog share one instance through their parent's store. load fetches the attempt once per
 * token. Approve and report both go through answer, which marks the state busy and emits on done
 * when the call succeeds.
 */
package de.lanrovo.loginreview.presentation

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.loginreview.data.LoginAttemptDetailsApiModel
import de.lanrovo.loginreview.data.LoginReviewApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The login attempt under review, and the customer's answer to it.
 */
class LoginReviewViewModel @Inject constructor(private val api: LoginReviewApi) : BaseViewModel() {

    /**
     * The default is empty: no attempt, not busy, no failure. Both nodes start with this while the
     * load is pending.
     */
    data class UiModel(val attempt: LoginAttemptDetailsApiModel? = null, val busy: Boolean = false, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())
    private val doneSubject = PublishSubject.create<Consumable<Unit>>()
    private var token: String? = null

    val uiModel: Observable<UiModel> = state
    val done: Observable<Consumable<Unit>> = doneSubject

    fun load(token: String) {
        // The same token again does nothing, so both nodes loading the shared view model trigger
        // one fetch; a different token fetches again.
        if (this.token == token) return
        this.token = token
        // Each result replaces the whole model, so a failed load leaves no attempt.
        api.getLoginAttempt(token).observe({ state.onNext(UiModel(it)) }, { state.onNext(UiModel(failed = true)) })
    }

    /**
     * load has to run first; a null token throws here.
     */
    fun onApprove() = answer(api.approve(token!!))

    fun onReport() = answer(api.report(token!!).ignoreElement())

    private fun answer(call: Completable) {
        // Never null, because the subject was created with a default.
        val now = state.value!!
        // Ignores taps while an answer is in flight.
        if (now.busy) return
        state.onNext(now.copy(busy = true, failed = false))
        // Both outcomes rebuild from the snapshot taken before busy was set. For example, with
        // attempt A and not busy, a press sets busy; an error then gives attempt A, not busy,
        // failed. Success gives attempt A, not busy, and emits on done.
        call.observe({ state.onNext(now.copy(busy = false)); doneSubject.onNext(Consumable(Unit)) }, { state.onNext(now.copy(failed = true)) })
    }
}
