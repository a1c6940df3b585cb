/*
 * Pairs an OrderExpiryType with an optional string value that defaults to null.
 */
package de.lanrovo.domain.model.orders

import de.lanrovo.common.feature.models.OrderExpiryType

data class OrderExpiry(
    val type: OrderExpiryType,
    val value: String? = null
)
