/*
 * Holds a referral confirmation's title, subtitle and background as parsed by Gson, the background
 * going through AssetDeserializer.
 */
package de.lanrovo.referral.v2.impl.data.code

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import de.lanrovo.remote.gsonadapters.AssetDeserializer
import de.lanrovo.remote.models.response.assets.Asset

@Keep
data class ReferralConfirmationApiModel(
    val title: String,
    val subtitle: String,
    @JsonAdapter(AssetDeserializer::class)
    val background: Asset,
)
