/*
 * Holds a closure status, COMPLETED unless given, and a reason that may be null.
 */
package de.lanrovo.profile.otherservices.data.remote.request

import androidx.annotation.Keep
import de.lanrovo.profile.otherservices.data.remote.response.AccountClosureStatus

@Keep
data class CloseAccountRequest(
    val status: AccountClosureStatus = AccountClosureStatus.COMPLETED,
    val reason: String?
)
