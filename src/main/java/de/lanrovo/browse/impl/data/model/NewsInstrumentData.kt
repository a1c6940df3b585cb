/*
 * Describes an instrument attached to a news item.
 */
package de.lanrovo.browse.impl.data.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.CommonResponse

@Keep
public data class NewsInstrumentData(
    public val isin: String,
    public val name: String,
    public val instrumentType: CommonResponse.InstrumentType,
    public val type: String,
) {
    /**
     * True only for the exact, case-sensitive type "underlying".
     */
    public val isUnderlying: Boolean
        get() = type == "underlying"
}
