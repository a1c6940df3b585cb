/*
 * Card product with its id, its type and an optional delay timeframe string.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class CardProductApiModel(
    val id: String,
    val type: CardProductType,
    val delayTimeframe: String?,
)
