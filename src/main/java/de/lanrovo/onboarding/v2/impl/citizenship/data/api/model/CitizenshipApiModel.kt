/*
 * Gson model of a citizenship entry whose JSON countryCode field is deserialized into region.
 */
package de.lanrovo.onboarding.v2.impl.citizenship.data.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.common.feature.models.Region

@Keep
data class CitizenshipApiModel(
    @SerializedName("countryCode") val region: Region,
    val primary: Boolean
)
