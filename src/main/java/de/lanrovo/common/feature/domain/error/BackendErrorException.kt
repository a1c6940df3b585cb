package de.lanrovo.common.feature.domain.error

import de.lanrovo.common.feature.domain.error.ResponseError.BackendError

/**
 * A wrapper exception class that holds the httpCode for easy access.
 */
class BackendErrorException(val backendError: BackendError, val httpCode: Int) :
    Exception(backendError.errorMessage)
