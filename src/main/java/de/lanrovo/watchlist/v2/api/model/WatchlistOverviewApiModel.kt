/*
 * Holds a compact watchlist summary, the element type of the lists in collection and following
 * responses.
 */
package de.lanrovo.watchlist.v2.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.watchlist.v2.data.WatchlistImageApiModel

@Keep
data class WatchlistOverviewApiModel(
    val id: String,
    val title: String,
    @SerializedName("description_short")
    val descriptionShort: String?,
    @SerializedName("cover")
    val image: WatchlistImageApiModel,
    val size: Int,
    val following: Boolean,
    @SerializedName("investable_isin")
    val investableIsin: String?
)
