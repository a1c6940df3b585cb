/*
 * Wraps a PIN string for a request; visible only inside this module.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
internal data class SetPinRequest(
    val pin: String,
)
