/*
 * Runs the direct account deletion once per attempt. A closing flag blocks repeated calls. Success
 * clears the state and emits one closed event, while failure sets failed so the screen can show an
 * error and allow a retry.
 */
package de.lanrovo.profile.otherservices.presentation.closeaccount

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.remote.apis.DeleteAccountApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * Closes the account at once, where the backend has no closure service with to-dos.
 */
class CloseAccountViewModel @Inject constructor(
    private val deleteAccountApi: DeleteAccountApi,
) : BaseViewModel() {

    data class UiModel(val closing: Boolean = false, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())
    private val closedSubject = PublishSubject.create<Consumable<Unit>>()

    val uiModel: Observable<UiModel> = state
    val closed: Observable<Consumable<Unit>> = closedSubject

    fun onCloseAccount() {
        // state starts with a default, so value is never null here.
        if (state.value!!.closing) return
        state.onNext(UiModel(closing = true))
        // The state is reset before the closed event, so observers see an idle screen when they
        // react to it.
        deleteAccountApi.deleteAccount().observe(
            { state.onNext(UiModel()); closedSubject.onNext(Consumable(Unit)) },
            { state.onNext(UiModel(failed = true)) },
        )
    }
}
