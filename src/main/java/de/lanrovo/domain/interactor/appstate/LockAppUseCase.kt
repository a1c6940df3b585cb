/*
 * Each invocation locks the injected AuthManager, which locks the app.
 */
package de.lanrovo.domain.interactor.appstate

import de.lanrovo.common.feature.domain.auth.AuthManager

import javax.inject.Inject

class LockAppUseCase @Inject constructor(
    private val authManager: AuthManager
) {

    operator fun invoke() {
        authManager.lockAuthManager()
    }
}
