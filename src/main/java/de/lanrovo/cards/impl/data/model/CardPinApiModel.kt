/*
 * Wraps a card PIN, which is held as a String.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class CardPinApiModel(
    val pin: String,
)
