/*
 * Answers whether a user is logged in by asking AuthManager on each call.
 */
package de.lanrovo.common.feature.domain.auth

class IsLoggedInUseCase(
    private val authManager: AuthManager,
) {
    operator fun invoke(): Boolean = authManager.isLoggedIn()
}
