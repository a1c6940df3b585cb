/*
 * Lists the error states, and Gson maps the camelCase JSON strings to these constants via
 * SerializedName.
 */
package de.lanrovo.common.feature.settings.api.models.api

import com.google.gson.annotations.SerializedName

enum class ErrorState {
    @SerializedName("invalidAmount") INVALID_AMOUNT,
    @SerializedName("retryRequired") RETRY_REQUIRED,
    @SerializedName("unknown") UNKNOWN;
}
