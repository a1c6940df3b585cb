/*
 * Tracks the login state as a small state machine and publishes it to observers. Callers pass
 * actions to transitionTo, the current AuthState picks the next state, and the observable delegate
 * pushes the mapped public State into a BehaviorSubject only when the state actually changes. The
 * subject starts at LoggedOut, so a new subscriber receives the current state at once.
 */
package de.lanrovo.local.managers

import de.lanrovo.data.managers.AppStateManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.Delegates

@Singleton
class DefaultAppStateManager @Inject constructor() : AppStateManager {

    // Publishes the externally visible state
    private val stateProcessor = BehaviorSubject.createDefault<AppStateManager.State>(AppStateManager.State.LoggedOut)

    // Internal logic delegate for state machine inside class
    private var currentState: AuthState by Delegates.observable<AuthState>(AuthState.LoggedOut) { _, old, new ->
        if (old != new) {
            // Push externally the mapped state
            stateProcessor.onNext(new.mapToState())
        }
    }

    /**
     * A Locked session counts as not logged in here.
     */
    override fun isLoggedIn(): Boolean {
        return currentState is AuthState.LoggedIn
    }

    override fun stateObservable(): Observable<AppStateManager.State> =
        stateProcessor.distinctUntilChanged()

    /**
     * Actions that do not apply keep the state: LoggedOut plus Lock stays LoggedOut and emits
     * nothing, while Login followed by Lock emits LoggedIn and then Locked.
     */
    override fun transitionTo(action: AppStateManager.AuthAction) {
        currentState = currentState.transitionTo(action)
    }

    /**
     * From Locked, Login goes straight back to LoggedIn without passing through LoggedOut, and
     * Lock has an effect only from LoggedIn.
     */
    private sealed class AuthState {
        abstract fun transitionTo(action: AppStateManager.AuthAction): AuthState

        object LoggedOut : AuthState() {
            override fun transitionTo(action: AppStateManager.AuthAction): AuthState =
                when (action) {
                    AppStateManager.AuthAction.Login -> LoggedIn
                    else -> this
                }
        }

        object LoggedIn : AuthState() {
            override fun transitionTo(action: AppStateManager.AuthAction): AuthState =
                when (action) {
                    AppStateManager.AuthAction.Lock -> Locked
                    AppStateManager.AuthAction.Logout -> LoggedOut
                    else -> this
                }
        }

        object Locked : AuthState() {
            override fun transitionTo(action: AppStateManager.AuthAction): AuthState =
                when (action) {
                    AppStateManager.AuthAction.Logout -> LoggedOut
                    AppStateManager.AuthAction.Login -> LoggedIn
                    else -> this
                }
        }
    }

    /**
     * This when is exhaustive over the sealed class, so a newly added state will not compile until
     * it is mapped here.
     */
    private fun AuthState.mapToState(): AppStateManager.State =
        when (this) {
            is AuthState.LoggedOut -> AppStateManager.State.LoggedOut
            is AuthState.LoggedIn -> AppStateManager.State.LoggedIn
            is AuthState.Locked -> AppStateManager.State.Locked
        }
}
