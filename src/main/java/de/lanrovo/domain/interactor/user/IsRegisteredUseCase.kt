/*
 * Callable wrapper that asks the auth manager for the registration status each time and returns it
 * synchronously as a Boolean.
 */
package de.lanrovo.domain.interactor.user

import de.lanrovo.common.feature.domain.auth.AuthManager

import javax.inject.Inject

class IsRegisteredUseCase @Inject constructor(
    private val authManager: AuthManager
) {
    operator fun invoke(): Boolean {
        return authManager.isRegistered()
    }
}
