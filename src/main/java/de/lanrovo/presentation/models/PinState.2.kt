package de.lanrovo.presentation.models

import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import io.reactivex.rxjava3.core.Observable

/**
 * Any upstream error becomes a Failure item and the stream then completes, so subscribers never
 * receive onError.
 */
fun Observable<PinState>.transformError(): Observable<PinState> {
    return onErrorReturn {
        val parsedError = NetworkErrorParser.backendErrorFrom(it)

        PinState.Failure(PinState.PinError.BackendError(parsedError))
    }
}

fun Observable<PinState>.isPinFailure(): Observable<PinState.PinError> {
    return ofType(PinState.Failure::class.java)
        .map { it.error }
}

/**
 * Emits only failures that came from backend errors.
 */
fun Observable<PinState>.isBackendError(): Observable<PinState.PinError.BackendError> {
    return isPinFailure()
        .ofType(PinState.PinError.BackendError::class.java)
}
