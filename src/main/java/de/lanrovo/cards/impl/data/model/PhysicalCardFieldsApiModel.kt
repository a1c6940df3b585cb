/*
 * Groups a shipping address with the encryptedPin string for a physical card.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class PhysicalCardFieldsApiModel(
    val shippingAddress: AddressApiModel,
    val encryptedPin: String,
)
