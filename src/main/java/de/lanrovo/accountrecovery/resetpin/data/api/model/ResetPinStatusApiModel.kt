/*
 * Pairs a required status from a four-value enum with an optional countdown in seconds.
 */
package de.lanrovo.accountrecovery.resetpin.data.api.model

import androidx.annotation.Keep

@Keep
data class ResetPinStatusApiModel(
    val status: Status,
    val countdownInSeconds: Int?
) {
    @Keep
    enum class Status {
        IN_PROGRESS,
        KYC_SUCCESS,
        FAILED,
        VERIFYING,
    }
}
