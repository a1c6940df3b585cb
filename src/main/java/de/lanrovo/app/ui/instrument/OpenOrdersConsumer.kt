/*
 * Shows more open orders when a payload-free event arrives, using the instrument id from the
 * fragment's own arguments.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.common.tooling.rx.Consumable

internal class OpenOrdersConsumer(private val fragment: InstrumentFragment) :
    Function1<Consumable<Unit>, Unit> {
    override fun invoke(consumable: Consumable<Unit>) =
        consumable.consume { fragment.showMoreOpenOrders(fragment.getInstrumentIdFromArguments()) }
}
