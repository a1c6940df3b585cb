/*
 * Wraps a failed login's cause together with a PinError describing how the entered PIN was
 * rejected, so callers can branch on the case.
 */
package de.lanrovo.core.auth.login.model

import de.lanrovo.common.feature.domain.error.ResponseError

class LoginException(cause: Throwable, val pinError: PinError) :
    Exception("Error on login", cause) {

    /**
     * Every case carries the PIN that was tried, and being sealed, a when over its cases can be
     * exhaustive.
     */
    sealed interface PinError {
        val pin: String

        data class InvalidPin(override val pin: String, val error: ResponseError.BackendError) :
            PinError

        data class PairDeviceRequired(override val pin: String) : PinError

        data class TemporarilyBlocked(
            override val pin: String,
            val nextAttemptInSeconds: Long
        ) : PinError
    }
}
