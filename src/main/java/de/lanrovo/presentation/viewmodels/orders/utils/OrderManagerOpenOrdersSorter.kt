/*
 * Groups open orders by mode, then within each mode lists buy orders before sell orders, each
 * newest first by createdTime. Each grouping uses groupBy followed by toSortedMap with a
 * hand-written comparator.
 */
package de.lanrovo.presentation.viewmodels.orders.utils

import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.domain.model.orders.SingleOrder
import java.util.SortedMap

class OrderManagerOpenOrdersSorter {
	/**
	 * Example within one mode: a buy at time 5, a sell at 7 and a buy at 9 come out as buy 9, buy
	 * 5, sell 7.
	 */
	fun groupAndSort(orders: List<SingleOrder>): SortedMap<OrderMode, List<SingleOrder>> =
		orders.groupBy { order -> order.mode }.sort().sortOrders()

	// Limit orders first, then stop orders, then market orders
	@JvmName("sortModes")
	private fun Map<OrderMode, List<SingleOrder>>.sort(): SortedMap<OrderMode, List<SingleOrder>> =
		toSortedMap { type1: OrderMode?, type2: OrderMode? ->
			if (type1 == type2 || type1 == null) 0
			else
				when (type1) {
					// A stop order ranks after a limit order and before a market order.
					OrderMode.StopOrder ->
						when (type2) {
							OrderMode.LimitOrder -> 1
							else -> -1
						}
					OrderMode.MarketOrder ->
						when (type2) {
							OrderMode.LimitOrder,
							OrderMode.StopOrder -> 1
							else -> -1
						}
					OrderMode.LimitOrder -> -1
				}
		}

	// Within each mode, orders are grouped by type and each group is sorted newest first
	private fun Map<OrderMode, List<SingleOrder>>.sortOrders() =
		mapValues { (_, value) ->
			value.groupedType().values.map { it.sortedByDescending { orders -> orders.createdTime } }.flatten()
		}.toSortedMap()

	private fun List<SingleOrder>.groupedType(): SortedMap<OrderType, List<SingleOrder>> =
		groupBy { order -> order.type }.sort()

	// Buy orders before sell orders
	private fun Map<OrderType, List<SingleOrder>>.sort() =
		toSortedMap { type1: OrderType?, type2: OrderType? ->
			if (type1 == type2 || type1 == null) 0
			else {
				// This when has no else branch, so OrderType can only have the Buy and Sell cases.
				when (type1) {
					OrderType.Buy -> -1
					OrderType.Sell -> 1
				}
			}
		}
}
