/*
 * Holds Gson-deserialized image entries grouped into small, medium and large lists.
 */
package de.lanrovo.watchlist.v2.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WatchlistImageApiModel(
    val small: List<ImageApiModel>,
    val medium: List<ImageApiModel>,
    val large: List<ImageApiModel>,
) {
    @Keep
    data class ImageApiModel(
        @SerializedName(value = "url_next_gen_icon", alternate = ["url"])
        val url: String,
        @SerializedName("url_next_gen")
        val oldUrl: String,
        val scale: Int,
    )
}
