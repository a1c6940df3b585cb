/*
 * Pairs a device id with its token reference id, both required.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class DigitalWalletTokenApiModel(
    val deviceId: String,
    val tokenReferenceId: String,
)
