/*
 * States of a PIN flow and its failure reasons, with RxJava helpers. transformError turns a stream
 * error into a Failure item, then isPinFailure and isBackendError filter Failure items down to
 * their errors.
 */
package de.lanrovo.presentation.models

import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.ResponseError
import io.reactivex.rxjava3.core.Observable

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

fun Observable<PinState>.transformError(): Observable<PinState> {
    // onErrorReturn emits this single Failure and completes, so subscribers get a state instead of
    // an error, but no states follow it.
    return onErrorReturn {
        val parsedError = NetworkErrorParser.backendErrorFrom(it)

        PinState.Failure(PinState.PinError.BackendError(parsedError))
    }
}

/**
 * Drops non-Failure states and emits only the contained PinError.
 */
fun Observable<PinState>.isPinFailure(): Observable<PinState.PinError> {
    return ofType(PinState.Failure::class.java)
        .map { it.error }
}

/**
 * Keeps only backend errors, so Blacklisted and DoesNotMatch are dropped.
 */
fun Observable<PinState>.isBackendError(): Observable<PinState.PinError.BackendError> {
    return isPinFailure()
        .ofType(PinState.PinError.BackendError::class.java)
}
