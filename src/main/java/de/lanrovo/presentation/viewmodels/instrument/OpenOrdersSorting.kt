/*
 * Wraps InstrumentOpenOrdersSorter as a Kotlin list-to-list function, and each call is delegated
 * to its sort method.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.orders.SingleOrder
import de.lanrovo.presentation.viewmodels.instrument.util.InstrumentOpenOrdersSorter

internal class OpenOrdersSorting(private val sorter: InstrumentOpenOrdersSorter) : (List<SingleOrder>) -> List<SingleOrder> {
    override fun invoke(orders: List<SingleOrder>) = sorter.sort(orders)
}
