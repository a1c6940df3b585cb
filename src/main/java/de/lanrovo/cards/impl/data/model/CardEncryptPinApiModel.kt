/*
 * Wraps a single required string that holds an encrypted PIN.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class CardEncryptPinApiModel(
    val encryptedPin: String
)
