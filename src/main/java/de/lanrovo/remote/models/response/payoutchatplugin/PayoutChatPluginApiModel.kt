/*
 * Describes one payout received from the server, pairing its amount and status with contact and
 * transaction identifiers; only the recipient name may be null.
 */
package de.lanrovo.remote.models.response.payoutchatplugin

import androidx.annotation.Keep
import java.time.LocalDate

@Keep
data class PayoutChatPluginApiModel(
    val createdAt: LocalDate,
    val amount: PayoutChatPluginMoneyApiModel,
    val recipientName: String?,
    val contactId: String,
    val transactionId: String,
    val status: PayoutStatusApiModel,
)
