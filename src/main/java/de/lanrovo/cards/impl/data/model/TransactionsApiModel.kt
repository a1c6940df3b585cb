/*
 * Holds one page of transactions with its current page number and last page number.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
internal data class TransactionsApiModel(
    val transactions: List<TransactionApiModel>,
    val pageInfo: PageInfo,
) {

    @Keep
    data class PageInfo(
        val pageByNumber: PageByNumber,
    )

    /**
     * Nothing here checks that currentPageNumber stays at or below lastPageNumber.
     */
    @Keep
    data class PageByNumber(
        val currentPageNumber: Int,
        val lastPageNumber: Int,
    )
}
