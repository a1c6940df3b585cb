/*
 * Holds one instrument's isin, short name and type; @Keep stops shrinking from removing or
 * renaming it.
 */
package de.lanrovo.trendingstocks.v2.data.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.CommonResponse

@Keep
data class TrendingInstrumentApiModel(
    var isin: String,
    var shortName: String,
    var instrumentType: CommonResponse.InstrumentType,
)
