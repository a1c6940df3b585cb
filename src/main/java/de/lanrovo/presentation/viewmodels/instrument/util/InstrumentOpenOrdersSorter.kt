package de.lanrovo.presentation.viewmodels.instrument.util

import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.domain.model.orders.SingleOrder

class InstrumentOpenOrdersSorter {

    /**
     * Instrument Orders are grouped and sorted by mode, then by type, and identical groups
     * are ordered by the order creation date, newest first
     * @return sorted list of instrument open orders
     */
    fun sort(order: List<SingleOrder>): List<SingleOrder> {
        // Groups keep input order, and the result is mode groups in sortMode order, each split
        // into type groups in sortType order.
        return order.groupBy {
            it.mode
        }.toSortedMap(
            { m1, m2 ->
                sortMode(m1, m2)
            }
        ).values.map {
            it.groupBy {
                it.type
            }.toSortedMap { m1, m2 ->
                sortType(m1, m2)
            }
                .values.map { orders ->
                    orders.sortedByDescending {
                        // Newest first within one mode and type; the sort is stable, so orders
                        // with equal times keep their input order.
                        it.createdTime
                    }
                }.flatten()
        }.flatten()
    }

    private fun sortType(m1: OrderType?, m2: OrderType?): Int {
        if (m1 == m2) return 0
        // Buy groups sort before Sell groups.
        return when (m1) {
            null -> 0
            OrderType.Sell -> 1
            OrderType.Buy -> -1
        }
    }

    // sort the limit orders first, then the stop orders, then the market orders
    private fun sortMode(m1: OrderMode?, m2: OrderMode?): Int {
        return when {
            m1 == m2 -> 0
            m1 == null -> 0
            m1 == OrderMode.MarketOrder && (m2 == OrderMode.LimitOrder || m2 == OrderMode.StopOrder) -> 1
            m1 == OrderMode.StopOrder && m2 == OrderMode.LimitOrder -> 1
            else -> -1
        }
    }
}
