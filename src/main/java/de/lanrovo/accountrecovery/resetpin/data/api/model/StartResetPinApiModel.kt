/*
 * Pairs a required process id with an optional countdown in seconds.
 */
package de.lanrovo.accountrecovery.resetpin.data.api.model

import androidx.annotation.Keep

@Keep
data class StartResetPinApiModel(
    val processId: String,
    val countdownInSeconds: Int?
)
