package de.lanrovo.common.feature.domain.error

import com.google.gson.annotations.SerializedName

/**
 * Represents a backend error in the net api
 */
sealed class ResponseError {
    companion object {
        /**
         * This is a getter, so each access builds a new BackendError with UNKNOWN_ERROR, an empty
         * field, and no message or meta. Because it is a data class, these copies still compare
         * equal.
         */
        val unknownError
            get() = BackendError(ResponseErrorType.UNKNOWN_ERROR, "", null, null)
    }

    /**
     * A list of backend errors
     */
    data class BackendErrorList(val errors: List<BackendError>)

    /**
     * An error from the backend with details
     * @param errorCode the error code; codes without a specific mapping are shown as a general error
     * @param errorField the field that produced the error (optional)
     * @param errorMessage the message from the server
     * @param meta some specific errors like [ResponseErrorType.TOO_MANY_REQUESTS] contain more details
     */
    data class BackendError constructor(
        val errorCode: ResponseErrorType,
        val errorField: String = "",
        val errorMessage: String? = null,
        val meta: BackendErrorMeta? = null
    )

    /**
     * Class to get additional information from throttling
     *  - meta field "_meta_type" from backend
     *  - meta field "nextAttemptInSeconds"
     *  - meta field "nextAttemptTimestamp"
     */
    data class BackendErrorMeta(
        @SerializedName("_meta_type")
        val metaType: String?,
        val nextAttemptInSeconds: Int?,
        val nextAttemptTimestamp: String?
    )
}
