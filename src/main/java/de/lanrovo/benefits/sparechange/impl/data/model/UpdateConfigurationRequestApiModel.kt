/*
 * Carries the instrument, booster id and enabled flag for a configuration update.
 */
package de.lanrovo.benefits.sparechange.impl.data.model

import androidx.annotation.Keep

@Keep
data class UpdateConfigurationRequestApiModel(
    val instrumentId: String,
    val boosterId: String,
    val isEnabled: Boolean,
)
