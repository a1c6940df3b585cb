/*
 * Pairs an order's id with the cell contract used to show that order.
 */
package de.lanrovo.presentation.viewmodels.orders

import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderCellContract

data class OrderEntry(
        val orderId: String,
        val entryContract: OpenOrderCellContract
)
