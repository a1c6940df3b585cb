/*
 * Gson model for one fincrime carousel card, with its text, optional background, optional action
 * and raw payload.
 */
package de.lanrovo.bannerfincrime.data

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import de.lanrovo.remote.gsonadapters.AssetDeserializer
import de.lanrovo.remote.models.response.assets.Asset
import de.lanrovo.remote.models.response.timeline.AttributeAction

@Keep
data class FincrimeCarouselItemApiModel(
    val id: String,
    val type: FincrimeBannerType?,
    val title: String,
    val description: String,
    @JsonAdapter(AssetDeserializer::class) val background: Asset?,
    val action: AttributeAction?,
    val isDismissible: Boolean,
    val payload: JsonElement?
)
