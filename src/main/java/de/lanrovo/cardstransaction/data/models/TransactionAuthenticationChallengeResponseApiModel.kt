/*
 * Wraps the pending challenge, which is null when the response carries none.
 */
package de.lanrovo.cardstransaction.data.models

import androidx.annotation.Keep

@Keep
data class TransactionAuthenticationChallengeResponseApiModel(
    val pendingRequest: TransactionAuthenticationChallengeApiModel?
)
