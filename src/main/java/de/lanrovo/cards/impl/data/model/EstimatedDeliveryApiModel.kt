/*
 * Holds an estimated delivery time as a raw, unparsed string.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class EstimatedDeliveryApiModel(
    val estimatedDeliveryTime: String,
)
