/*
 * Holds one booster from the API; @Keep keeps its field names through code shrinking.
 */
package de.lanrovo.benefits.sparechange.impl.data.model

import androidx.annotation.Keep

@Keep
data class BoosterApiModel(
    val boosterId: String,
    val multiplier: Int,
    val suggestedSavings: Int,
    val iconName: String,
    val message: String,
)
