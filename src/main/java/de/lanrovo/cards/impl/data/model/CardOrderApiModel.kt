/*
 * Card order state with a delivery estimate kept as a string, an optional shipping address and a
 * shipment delay flag.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class CardOrderApiModel(
    val estimatedDeliveryTime: String,
    val status: CardOrderStatus,
    val shippingAddress: AddressApiModel?,
    val isShipmentDelayed: Boolean,
) {
    enum class CardOrderStatus {
        CREATED,
        DISPATCHED,
        DELIVERED,
    }
}
