/*
 * Occupation option: a key plus its display text, which is read from the JSON field locale.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OccupationApiModel(
    @SerializedName("locale") val text: String,
    val key: String
)
