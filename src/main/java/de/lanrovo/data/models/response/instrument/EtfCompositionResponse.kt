/*
 * Models ETF composition entries, read from the JSON "data" array, together with the cursors
 * returned alongside them.
 */
package de.lanrovo.data.models.response.instrument

import com.google.gson.annotations.SerializedName
import de.lanrovo.common.feature.models.api.CommonResponse
import de.lanrovo.data.models.response.CompositionBreakdownEntryApiModel

data class EtfCompositionResponse(
    @SerializedName("data") val compositionItems: List<CompositionBreakdownEntryApiModel>,
    val cursors: CommonResponse.Cursors,
)
