/*
 * Holds one instrument entry of a browse section, as read by Gson.
 */
package de.lanrovo.browse.impl.data.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.CommonResponse

@Keep
internal data class BrowseInstrumentResponse(
    val isin: String,
    val instrumentType: CommonResponse.InstrumentType,
    val icon: String,
    val name: String,
    val subtitle: String?,
    val type: String,
) : BrowseSectionsResponse {
    /**
     * This is an exact, case-sensitive string match, so "Underlying" gives false.
     */
    fun isUnderlying(): Boolean {
        return type == "underlying"
    }
}
