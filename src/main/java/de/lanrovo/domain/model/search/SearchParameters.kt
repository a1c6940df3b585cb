/*
 * Describes one search request: an optional query and sorting, a list of filters, a page number,
 * and a page size of 50 by default.
 */
package de.lanrovo.domain.model.search

data class SearchParameters(
    val q: String? = null,
    val filter: List<SearchParameterFilter>,
    val sorting: String? = null,
    val page: Int,
    val pageSize: Int = DEFAULT_PAGE_SIZE
) {
    companion object {
        const val DEFAULT_PAGE_SIZE = 50
        const val DEFAULT_START_PAGE = 1
    }

    /**
     * Pages count from 1, so only page 1 reports true.
     */
    val isFirstPage: Boolean get() = (page == DEFAULT_START_PAGE)
}
