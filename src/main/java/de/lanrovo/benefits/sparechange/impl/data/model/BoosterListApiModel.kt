/*
 * Wraps the list of boosters that the API returns together.
 */
package de.lanrovo.benefits.sparechange.impl.data.model

import androidx.annotation.Keep

@Keep
data class BoosterListApiModel(
    val boosters: List<BoosterApiModel>,
)
