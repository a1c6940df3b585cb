/*
 * Request body that pairs the current PIN with the replacement PIN.
 */
package de.lanrovo.profile.security.data.remote.request

import androidx.annotation.Keep

@Keep
data class ChangePinRequest(
    val oldPin: String,
    val newPin: String
)
