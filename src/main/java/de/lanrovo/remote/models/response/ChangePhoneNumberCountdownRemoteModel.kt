/*
 * Pairs a countdown length in seconds with the process id it belongs to.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep

@Keep
data class ChangePhoneNumberCountdownRemoteModel(
    val countdownInSeconds: Int,
    val processId: String
)
