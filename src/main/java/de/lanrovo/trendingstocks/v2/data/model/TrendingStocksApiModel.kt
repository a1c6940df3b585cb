/*
 * Pairs the instrument model list with a correlation id string.
 */
package de.lanrovo.trendingstocks.v2.data.model

import androidx.annotation.Keep

@Keep
data class TrendingStocksApiModel(
    var items: List<TrendingInstrumentApiModel>,
    var correlationId: String,
)
