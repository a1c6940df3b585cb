/*
 * Wraps logout as a callable use case that returns the auth manager's Completable unchanged.
 */
package de.lanrovo.coreandroid.domain.auth

import de.lanrovo.common.feature.domain.auth.AuthManager
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    private val authManager: AuthManager
) {
    operator fun invoke(): Completable = authManager.logout()
}
