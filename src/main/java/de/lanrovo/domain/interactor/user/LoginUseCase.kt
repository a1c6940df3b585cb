/*
 * Routes login through the auth manager with two invoke overloads, one taking a phone number and
 * pin, the other using a refresh token, both emitting an AccountState.
 */
package de.lanrovo.domain.interactor.user

import de.lanrovo.common.feature.domain.auth.AccountState
import de.lanrovo.common.feature.domain.auth.AuthManager

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class LoginUseCase @Inject constructor (
    private val authManager: AuthManager
) {

    operator fun invoke(phoneNumber: String, pin: String): Single<AccountState> {
        // The manager takes the pin first and then the phone number, the reverse of this method's
        // parameter order.
        return authManager.login(pin, phoneNumber)
    }

    @Suppress("unused")
    operator fun invoke(): Single<AccountState> {
        return authManager.loginWithRefreshToken()
    }
}
