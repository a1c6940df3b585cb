package de.lanrovo.transactionsfiltered.paging

object Paging {

    /**
     * A page of a cursor-paged list: the keys of its items and the cursors of the pages around
     * it, null where there is none.
     */
    interface PagedResponse {
        fun getItemKeys(): List<String>

        fun getNextPageKey(): String?

        fun getPrevPageKey(): String?
    }
}
