/*
 * Carries the full watchlist detail that Gson parses from the API. It has the overview's fields
 * plus a long description, the instrument list, and flags for following, editing and sharing. Each
 * @SerializedName maps a snake_case JSON key onto its property, for example cover onto image.
 */
package de.lanrovo.watchlist.v2.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.watchlist.v2.data.WatchlistImageApiModel

@Keep
data class WatchlistDetailApiModel(
    val id: String,
    val title: String,
    val description: String?,
    @SerializedName("description_short")
    val descriptionShort: String?,
    @SerializedName("cover")
    val image: WatchlistImageApiModel,
    val size: Int,
    val instruments: List<Instrument>,
    val following: Boolean,
    @SerializedName("following_allowed")
    val followingAllowed: Boolean,
    @SerializedName("editing_allowed")
    val editingAllowed: Boolean,
    @SerializedName("investable_isin")
    val investableIsin: String?,
    @SerializedName("jurisdiction_mismatch")
    val jurisdictionMismatch: Boolean,
    @SerializedName("sharing_allowed")
    val sharingAllowed: Boolean,
    @SerializedName("share_text")
    val shareText: String?
) {
    /**
     * The JSON key instrument_id fills isin. holdingPercent is nullable, so a null holding_percent
     * in the JSON stays null.
     */
    @Keep
    data class Instrument(
        @SerializedName("instrument_id")
        val isin: String,
        @SerializedName("holding_percent")
        val holdingPercent: Double?
    )
}
