/*
 * Maps any throwable to a BackendError: a BackendErrorException yields its own error, and anything
 * else is logged and reported as unknown.
 */
package de.lanrovo.common.feature.domain.error

import timber.log.Timber

object NetworkErrorParser {
    /**
     * Converts a throwable to a backend error
     */
    fun backendErrorFrom(throwable: Throwable): ResponseError.BackendError {
        return if (throwable is BackendErrorException) {
            throwable.backendError
        } else {
            Timber.e(throwable)
            // Unknown errors have an empty field, and a null message becomes an empty string.
            ResponseError.BackendError(ResponseErrorType.UNKNOWN_ERROR, "", throwable.message ?: "")
        }
    }
}
