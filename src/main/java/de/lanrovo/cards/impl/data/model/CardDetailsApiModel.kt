/*
 * Bundles a card's number, security code and expiry date as three required strings.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class CardDetailsApiModel(
    val pan: String,
    val cvv: String,
    val expirationDate: String,
)
