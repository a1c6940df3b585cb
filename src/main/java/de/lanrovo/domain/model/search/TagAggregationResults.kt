/*
 * Groups tag aggregation items with a count held separately from the list's size.
 */
package de.lanrovo.domain.model.search

data class TagAggregationResults(
    val results: List<TagAggregationItem>,
    val resultCount: Int
)
