/*
 * Describes one transaction with timestamps, status, merchant, event history and three BigDecimal
 * amounts.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Not a data class, so equality is by reference and no copy or componentN functions exist.
 */
@Keep
internal class TransactionApiModel(
    val id: String,
    val createTime: LocalDateTime,
    val updateTime: LocalDateTime,
    val status: String,
    val declineReason: String?,
    val authorizer: String?,
    val authorizedAmount: BigDecimal,
    val reversedAmount: BigDecimal,
    val clearedAmount: BigDecimal,
    val paymentMethod: String,
    val merchant: MerchantApiModel,
    val events: List<TransactionEventApiModel>,
)
