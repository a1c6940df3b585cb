/*
 * Builds the flat row list for the order manager screen from an Orders value. The sorter groups
 * and sorts the orders by mode. Each group becomes a title row, then its fractional orders
 * followed by a disclaimer and a divider, then its full-share orders. Every order row holds an
 * OrderEntry whose cell contract comes from the injected provider, which keys it by order id.
 */
package de.lanrovo.presentation.viewmodels.orders.manager

import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.domain.model.orders.Orders
import de.lanrovo.domain.model.orders.SingleOrder
import de.lanrovo.presentation.R
import de.lanrovo.presentation.viewmodels.orders.OrderEntry
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderCellContract
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderCellViewModelProvider
import de.lanrovo.presentation.viewmodels.orders.utils.OrderManagerOpenOrdersSorter
import java.math.BigDecimal

class OrderMapper(
    private val openOrderCellViewModelProvider: OpenOrderCellViewModelProvider,
) {

    private val ordersSorter = OrderManagerOpenOrdersSorter()

    fun map(orders: Orders): List<OrdersListItem> {
        // A null order list is treated as empty, so the mapper then returns an empty list.
        val groupedAndSortedOrders =
            ordersSorter.groupAndSort(orders.orders ?: emptyList())

        // Each group yields its own row list, and flatten joins these lists in the sorter's group
        // order. Example: sizes 0.5, 2 and 1 in one group give Title, Order(0.5), Disclaimer,
        // Divider, Order(2), Order(1).
        return groupedAndSortedOrders.map { (orderMode, orders) ->
            // Orders of at least one share count as full share orders, smaller ones as fractional
            val fullShareOrders = orders.filter { order ->
                order.size >= BigDecimal.valueOf(1)
            }

            // The comparison goes through compareTo, so a size of 1.00 counts as full just like 1.
            // Filter keeps the incoming order inside each subset.
            val fractionalShareOrders = orders.filter { order ->
                order.size < BigDecimal.valueOf(1)
            }

            mutableListOf<OrdersListItem>().apply {
                addTitle(this, orderMode)

                // The disclaimer and divider appear only when the group has fractional orders; in
                // a group with none, the full-share orders follow the title directly.
                if (fractionalShareOrders.isNotEmpty()) {
                    addFractionalOrders(this, fractionalShareOrders)
                }

                addFullShareOrders(this, fullShareOrders)
            }
        }
            .flatten()
    }

    private fun addTitle(list: MutableList<OrdersListItem>, mode: OrderMode) {
        list.add(
            OrdersListItem.Title(getTitle(mode))
        )
    }

    private fun addFractionalOrders(
        list: MutableList<OrdersListItem>,
        fractionalShareOrders: List<SingleOrder>,
    ) {
        list.addAll(
            fractionalShareOrders.map { OrdersListItem.Order(createOrderEntry(it)) }
        )
        list.add(OrdersListItem.Disclaimer)
        list.add(OrdersListItem.Divider)
    }

    private fun addFullShareOrders(
        list: MutableList<OrdersListItem>,
        orders: List<SingleOrder>,
    ) {
        list.addAll(
            orders.map { OrdersListItem.Order(createOrderEntry(it)) }
        )
    }

    private fun createOrderEntry(order: SingleOrder): OrderEntry {
        return OrderEntry(
            orderId = order.id,
            entryContract = orderManagerEntryContract(order),
        )
    }

    private fun orderManagerEntryContract(order: SingleOrder): OpenOrderCellContract {
        return openOrderCellViewModelProvider.get(
            order = order,
            titleType = OpenOrderCellContract.TitleType.INSTRUMENT_NAME,
        )
    }

    /**
     * The when has no else branch, so a new OrderMode value fails compilation here until it gets a
     * title.
     */
    private fun getTitle(mode: OrderMode): Int =
        when (mode) {
            OrderMode.LimitOrder -> R.string.order_manager_limit_title
            OrderMode.StopOrder -> R.string.order_manager_stop_title
            OrderMode.MarketOrder -> R.string.order_manager_market_title
        }

}
