/*
 * Describes one challenge: id, times, last card digits and logo are required, while amount and
 * merchant name may be null.
 */
package de.lanrovo.cardstransaction.data.models

import androidx.annotation.Keep

@Keep
data class TransactionAuthenticationChallengeApiModel(
    val id: String,
    val transactionAmount: TransactionAmountApiModel?,
    val merchantName: String?,
    val createTime: String,
    val expireTime: String,
    val lastFourPan: String,
    val secureLogo: String
)
