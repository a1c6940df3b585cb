/*
 * Carries the registrationAccount flag returned for a share register entry.
 */
package de.lanrovo.profile.otherservices.data.remote.response

import androidx.annotation.Keep

@Keep
data class EnterShareRegisterResponse(
    val registrationAccount: Boolean
)
