/*
 * Request body holding one PIN string; @Keep keeps shrinking from stripping its members.
 */
package de.lanrovo.profile.security.data.remote.request

import androidx.annotation.Keep

@Keep
data class StartChangePinRequest(
    val pin: String
)
