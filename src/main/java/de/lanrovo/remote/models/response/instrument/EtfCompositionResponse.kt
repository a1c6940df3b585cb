/*
 * Holds one page of ETF composition entries, which Gson reads from the JSON key "data", alongside
 * the paging cursors.
 */
package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.models.response.CommonResponse

@Keep
public data class EtfCompositionResponse(
    @SerializedName("data") val compositionItems: List<CompositionBreakdownEntryApiModel>,
    val cursors: CommonResponse.Cursors
)
