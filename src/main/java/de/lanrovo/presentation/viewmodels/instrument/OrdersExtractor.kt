/*
 * Pulls the order list out of Orders for RxJava map, and returns an empty list when orders is
 * null.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.orders.Orders
import de.lanrovo.domain.model.orders.SingleOrder
import io.reactivex.rxjava3.functions.Function

internal object OrdersExtractor : Function<Orders, List<SingleOrder>> {
    override fun apply(orders: Orders): List<SingleOrder> = orders.orders ?: emptyList()
}
