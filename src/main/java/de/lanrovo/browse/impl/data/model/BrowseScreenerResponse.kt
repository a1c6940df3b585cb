/*
 * Holds one screener entry of a browse section. @Keep keeps its field names for Gson's reflective
 * mapping under code shrinking.
 */
package de.lanrovo.browse.impl.data.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.CommonResponse

@Keep
internal data class BrowseScreenerResponse(
    val id: String,
    val instrumentType: CommonResponse.InstrumentType,
    val icon: String,
    val title: String,
    val subtitle: String,
) : BrowseSectionsResponse
