/*
 * Month section of the transaction list, with an id and an amount for that year and month.
 */
package de.lanrovo.transactionsfiltered.data.model

import androidx.annotation.Keep
import java.time.YearMonth

@Keep
data class TransactionsSectionApiModel(
    val id: String,
    val yearMonth: YearMonth,
    val amount: TransactionAmountApiModel
)
