package de.lanrovo.core.auth.logout

import de.lanrovo.data.managers.AppStateManager
import de.lanrovo.common.tooling.rx.Consumable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Tells the navigation when a logout has to bring the app back to its first screen: each change of
 * the login state to logged out, once per change.
 */
class LogoutResetNavigationUseCase @Inject constructor(private val appStateManager: AppStateManager) {

    fun observeResetLogoutNavigationAction(): Observable<Consumable<Unit>> =
        appStateManager.stateObservable()
            .skip(1)
            .filter { it == AppStateManager.State.LoggedOut }
            .map { Consumable(Unit) }
}
