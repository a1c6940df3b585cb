/*
 * Holds the transactions the debug list shows, empty by default. @Parcelize makes each
 * DebugTransactionItem Parcelable from its constructor properties, and the details screen takes
 * one item as its argument.
 */
package de.lanrovo.cards.impl.presentation.management.settings.debugtransactions

import android.os.Parcelable
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

/**
 * The card's transactions as the debug list shows them.
 */
data class DebugTransactionsState(
    val items: List<DebugTransactionItem> = emptyList(),
) {
    @Parcelize
    data class DebugTransactionItem(
        val id: String,
        val merchantName: String,
        val status: String,
        val authorizedAmount: BigDecimal,
        val createTime: LocalDateTime,
        val declineReason: String?,
    ) : Parcelable
}
