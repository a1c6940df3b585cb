/*
 * Pairs the current round-up configuration with the total saved amount as a BigDecimal.
 */
package de.lanrovo.benefits.sparechange.impl.data.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class OverviewApiModel(
    val configuration: RoundUpConfigurationApiModel,
    val totalSavedAmount: BigDecimal,
)
