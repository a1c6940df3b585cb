package de.lanrovo.payment.v2.addmoney.chat.data.remote.model

import androidx.annotation.Keep
import java.time.LocalDateTime

/**
 * One deposit entry from the remote API; amount stays a String, and status maps through
 * DepositStatus.
 */
@Keep
data class DepositApiModel(
    val statementId: String,
    val amount: String,
    val createdAt: LocalDateTime,
    val status: DepositStatus
)
