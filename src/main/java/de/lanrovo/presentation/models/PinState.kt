package de.lanrovo.presentation.models

import de.lanrovo.common.feature.domain.error.ResponseError

/**
 * Apart from Loading, states are plain classes, so two separate instances never compare equal.
 */
sealed class PinState {

    class Normal(val pinLength: Int) : PinState()

    class Failure(val error: PinError) : PinState()

    class Valid(val pin: String) : PinState()

    object Loading : PinState()

    class Success(val pin: String) : PinState()

    sealed class PinError {

        object Blacklisted : PinError()

        object DoesNotMatch : PinError()

        data class BackendError(val error: ResponseError.BackendError) : PinError()
    }
}
