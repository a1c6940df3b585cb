/*
 * Describes one tax residency; Gson fills region from the JSON key countryCode, and tin and
 * primary may be null.
 */
package de.lanrovo.onboarding.v2.impl.taxresidency.data.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.common.feature.models.Region

@Keep
internal data class TaxResidencyApiModel(
    @SerializedName("countryCode") val region: Region,
    val tin: String?,
    val primary: Boolean?,
)
