/*
 * Lists the kinds of transaction list as a closed set of Parcelable cases; only
 * CashBubbleTransactions carries data.
 */
package de.lanrovo.transactionsfiltered.publicapi.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TransactionsListType : Parcelable {
    @Parcelize
    data object AllTransactions : TransactionsListType()

    /**
     * Both fields are non-null, unlike the optional ones in the request topic.
     */
    @Parcelize
    data class CashBubbleTransactions(
        val categoryId: String,
        val month: String
    ) : TransactionsListType()

    @Parcelize
    data object RoundUpTransactions : TransactionsListType()

    @Parcelize
    data object SavebackTransactions : TransactionsListType()
}
