/*
 * One composition breakdown entry; the ISIN may be null, while the name is always present.
 */
package de.lanrovo.data.models.response

data class CompositionBreakdownEntryApiModel(
    val isin: String?,
    val name: String,
    val holdingPercent: Double,
    val tags: List<InstrumentsResponse.EtfDetails.CompositionBreakdownTag>,
    val tradable: Boolean
)
