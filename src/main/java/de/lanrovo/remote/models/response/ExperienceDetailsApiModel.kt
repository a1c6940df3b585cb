/*
 * Experience in one asset class: an optional trade count plus a required level.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep

@Keep
data class ExperienceDetailsApiModel(
    val tradeCount: Int?,
    val level: ExperienceLevelApiModel
)
