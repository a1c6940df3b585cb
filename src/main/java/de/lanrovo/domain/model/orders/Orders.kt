/*
 * Bundles a nullable list of SingleOrder with a separate count of unsupported orders.
 */
package de.lanrovo.domain.model.orders

data class Orders(
    val orders: List<SingleOrder>?,
    val unsupportedOrderCount: Int
)
