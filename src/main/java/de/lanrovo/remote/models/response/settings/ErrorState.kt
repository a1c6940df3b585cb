/*
 * Gson maps the JSON strings invalidAmount, retryRequired and unknown to these three error
 * constants.
 */
package de.lanrovo.remote.models.response.settings

import com.google.gson.annotations.SerializedName

enum class ErrorState {

    @SerializedName("invalidAmount")
    INVALID_AMOUNT,

    @SerializedName("retryRequired")
    RETRY_REQUIRED,

    @SerializedName("unknown")
    UNKNOWN
}
