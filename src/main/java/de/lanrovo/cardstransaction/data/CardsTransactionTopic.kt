/*
 * Groups privileged topic types for card transactions; the challenge topic reports type
 * "cardsThreeDS" unless another is passed.
 */
package de.lanrovo.cardstransaction.data

import androidx.annotation.Keep
import de.lanrovo.remote.models.request.topic.PrivilegedTopic

object CardsTransactionTopic {
    @Keep
    data class TransactionAuthenticationChallenge(override val type: String = "cardsThreeDS") :
        PrivilegedTopic
}
