/*
 * Models a tag aggregation reply: a result list with its count and correlation id, and each item
 * giving a tag's id, name, type, icon and count.
 */
package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep

/**
 * The outer class holds no state and only groups the two nested types.
 */
@Keep
class TagAggregationResponse {
    @Keep
    data class TagAggregationResults(
        val results: List<TagAggregationItem>,
        val resultCount: Int,
        val correlationId: String
    )

    @Keep
    data class TagAggregationItem(
        val id: String,
        val count: Int,
        val name: String,
        val type: String,
        val icon: String
    )
}
