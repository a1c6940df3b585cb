/*
 * One page of transactions with optional month sections and cursors, read by the paging code
 * through Paging.PagedResponse.
 */
package de.lanrovo.transactionsfiltered.data.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.CommonResponse
import de.lanrovo.transactionsfiltered.paging.Paging

@Keep
data class TransactionsResponse(
    val items: List<TransactionApiModel>,
    val sections: List<TransactionsSectionApiModel>?,
    val cursors: CommonResponse.Cursors,
) : Paging.PagedResponse {

    /**
     * Item keys are the transaction ids, in the same order as items.
     */
    override fun getItemKeys(): List<String> {
        return items.map { it.id }
    }

    /**
     * The next page key is the after cursor, and the previous one is the before cursor.
     */
    override fun getNextPageKey(): String? {
        return cursors.after
    }

    override fun getPrevPageKey(): String? {
        return cursors.before
    }

}
