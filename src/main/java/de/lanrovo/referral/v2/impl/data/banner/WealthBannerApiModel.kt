/*
 * Models the Gson-parsed wealth banner response as a list of carousel items, each holding text, an
 * optional background read by AssetDeserializer, an action and a dismissible flag.
 */
package de.lanrovo.referral.v2.impl.data.banner

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.gsonadapters.AssetDeserializer
import de.lanrovo.remote.models.response.assets.Asset
import de.lanrovo.remote.models.response.timeline.AttributeAction

@Keep
data class WealthBannerApiModel(
    val carouselItems: List<CarouselItem>,
) {
    @Keep
    data class CarouselItem(
        val id: String,
        val type: BannerType?,
        val title: String,
        val description: String,
        @JsonAdapter(AssetDeserializer::class)
        val background: Asset?,
        val action: AttributeAction,
        val isDismissible: Boolean,
    )

    @Keep
    enum class BannerType {
        /**
         * Gson maps the JSON value "referral" here; unknown values leave type null.
         */
        @SerializedName("referral")
        REFERRAL,
    }
}
