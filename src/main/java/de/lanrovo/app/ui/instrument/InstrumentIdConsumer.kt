/*
 * Forwards an instrument id delivered through a Consumable to the fragment, which opens the
 * composition list for it.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.common.tooling.rx.Consumable

internal class InstrumentIdConsumer(private val fragment: InstrumentFragment) :
    Function1<Consumable<String>, Unit> {
    override fun invoke(it: Consumable<String>) =
        it.consume { instrumentId -> fragment.startCompositionListActivity(instrumentId = instrumentId) }
}
