/*
 * Wraps the single registrationAccount flag for a share register entry request.
 */
package de.lanrovo.profile.otherservices.data.remote.request

import androidx.annotation.Keep

@Keep
data class EnterShareRegisterRequest(
    val registrationAccount: Boolean
)
