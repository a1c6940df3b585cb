/*
 * Immutable value pairing a string id with an integer count.
 */
package de.lanrovo.domain.model.search

data class TagAggregationItem(
    val id: String,
    val count: Int
)
