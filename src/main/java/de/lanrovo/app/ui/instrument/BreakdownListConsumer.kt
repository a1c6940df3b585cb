/*
 * Launches BreakdownListActivity from the fragment's host activity when a breakdown-list event is
 * consumed, passing the event's arguments through unchanged.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.app.ui.breakdown.BreakdownListActivity
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

internal class BreakdownListConsumer(private val fragment: InstrumentFragment) :
    Function1<Consumable<InstrumentModel.BreakdownListArgs>, Unit> {
    override fun invoke(
        consumable: Consumable<InstrumentModel.BreakdownListArgs>
    ) =
        consumable.consume { BreakdownListActivity.start(fragment.requireActivity(), it) }
}
