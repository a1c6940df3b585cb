/*
 * Maps domain search results into display entries, flattening each item's tags into a single
 * string and carrying its isin as the instrument id.
 */
package de.lanrovo.presentation.viewmodels.search.preview

import de.lanrovo.domain.model.search.SearchResultItem
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel

fun List<SearchResultItem>.mapToListOfSearchResults(): List<SearchModel.ResultEntry> {
    return map { searchModel ->
        SearchModel.ResultEntry(
            stockName = searchModel.name,
            tags = if (searchModel.tags.isEmpty()) {
                ""
            } else {
                // Uses joinToString's default ", " separator, so tags named "A" and "B" become "A,
                // B".
                searchModel.tags.joinToString(transform = { it.name })
            },
            instrumentId = searchModel.isin,
            instrumentType = searchModel.type
        )
    }
}
