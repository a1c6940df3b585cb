/*
 * Carries the reply to a transaction authentication: its id and whether it was confirmed or
 * rejected.
 */
package de.lanrovo.cardstransaction.domain.models

import androidx.annotation.Keep

@Keep
data class TransactionAuthenticationReply(
    val id: String,
    val decision: Decision
) {
    @Keep
    enum class Decision {
        CONFIRMED, REJECTED
    }
}
