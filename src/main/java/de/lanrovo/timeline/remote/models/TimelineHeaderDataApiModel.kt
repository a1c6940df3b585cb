/*
 * Header data for a timeline entry: optional icon, subtitle and timestamp strings plus a required
 * execution status.
 */
package de.lanrovo.timeline.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimelineHeaderDataApiModel(
    val icon: String?,
    val subtitleText: String?,
    val timestamp: String?,
    val status: ExecutionStatus,
) {

    enum class ExecutionStatus {

        /**
         * Gson matches the lowercase strings "executed" and "canceled" to these constants.
         */
        @SerializedName("executed")
        EXECUTED,

        @SerializedName("canceled")
        CANCELED,
    }
}
