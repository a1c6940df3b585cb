/*
 * Holds the round-up setting for one instrument: its chosen booster and whether it is enabled.
 */
package de.lanrovo.benefits.sparechange.impl.data.model

import androidx.annotation.Keep

@Keep
data class RoundUpConfigurationApiModel(
    val instrumentId: String,
    val booster: BoosterApiModel,
    val isEnabled: Boolean,
)
