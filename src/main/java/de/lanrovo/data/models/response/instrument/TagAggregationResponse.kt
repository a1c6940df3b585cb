/*
 * Holds tag aggregation results as id and count pairs plus a separate resultCount, with no logic.
 */
package de.lanrovo.data.models.response.instrument

class TagAggregationResponse {

    data class TagAggregationResults(
        val results: List<TagAggregationItem>,
        val resultCount: Int
    )

    data class TagAggregationItem(
        val id: String,
        val count: Int
    )
}
