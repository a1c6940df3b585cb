package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep

/**
 *
 * ETF API response models
 *
 */

@Keep
public data class CompositionBreakdownEntryApiModel(
    val isin: String?,
    val name: String,
    val holdingPercent: Double,
    val tags: List<InstrumentsResponse.EtfDetails.CompositionBreakdownTag>,
    val tradable: Boolean
)
